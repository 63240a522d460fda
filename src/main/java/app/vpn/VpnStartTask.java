/*
 * Coroutine body that starts a VPN session for ProxyVpnService with the selected node. Holding the
 * service's lock, it calls stopCore, reads the node and settings from SubscriptionStore and
 * publishes CONNECTING. It then opens the tun interface, builds an Xray config and starts a
 * CoreController. Depending on the service's active flag, the tun descriptor goes straight to the
 * core or to TProxyService with a YAML file written here. On success it publishes CONNECTED and
 * restarts the traffic monitor job; any throwable goes to stopWithError.
 */
package app.vpn;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;


import app.compat.VpnBuilderCompat;
import app.core.CoreCallbackHandler;
import app.subscription.Settings;
import app.subscription.SubscriptionStore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.jisu.proxy.R;
import com.jisu.proxy.core.ProxyVpnService;
import com.jisu.proxy.ui.MainActivity;
import com.v2ray.ang.service.TProxyService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import libv2ray.CoreController;
import libv2ray.Libv2ray;

public final class VpnStartTask extends w1.i_2 implements D1.e_2 {
    public final ProxyVpnService service;

    public VpnStartTask(ProxyVpnService service, u1.d_2 continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // A fresh task bound to the same service is obtained through i and its body runs at once;
        // k's return value is dropped and Unit is returned.
        VpnStartTask task = (VpnStartTask) i(scope, (u1.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final u1.d_2 i(Object scope, u1.d_2 continuation) {
        return new VpnStartTask(this.service, continuation);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.S(result);
        ProxyVpnService service = this.service;
        // The whole start holds the service's monitor, so another block synchronized on the
        // service waits until this start has finished or failed; stopCore runs before anything new
        // is created.
        synchronized (service) {
            service.stopCore();
            SubscriptionStore subscriptionStore = SubscriptionStore.INSTANCE;
            Context applicationContext = service.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            SubscriptionStore.init(applicationContext);
            ProxyNode node = SubscriptionStore.selectedNode();
            // With no selected node, the task stops with an error and never publishes CONNECTING.
            if (node == null) {
                service.stopWithError("没有可用节点，请先更新订阅");
            } else {
                StateStore.updateState(new VpnUiState(ConnectionState.CONNECTING, node.toUri(), node.label(), 0L, null, 504));
                try {
                    CoreEnvInitializer coreEnvInitializer = CoreEnvInitializer.instance;
                    Context applicationContext2 = service.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    coreEnvInitializer.initialize(applicationContext2);
                    Settings settings = (Settings) SubscriptionStore.settings.getValue();
                    // active is true for any tunMode other than "xray". When it is false, the core
                    // receives the tun descriptor; when it is true, the core gets 0 and
                    // TProxyService reads the descriptor.
                    service.active = !settings.tunMode.equals("xray");
                    Iterable dnsParts = StringsKt.split(settings.dns, new char[]{',', ' ', ';'}, false, 0);
                    ArrayList trimmedDns = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dnsParts, 10));
                    for (String part : (Iterable<String>) dnsParts) {
                        trimmedDns.add(StringsKt.trim(part).toString());
                    }
                    ArrayList nonEmptyDns = new ArrayList<>();
                    for (Object part : trimmedDns) {
                        if (((String) part).length() > 0) {
                            nonEmptyDns.add(part);
                        }
                    }
                    List dnsServers = nonEmptyDns.isEmpty() ? CollectionsKt.listOf("1.1.1.1") : nonEmptyDns;
                    VpnService.Builder builder = service.new Builder().setSession(service.getString(R.string.app_name))
                            .setMtu(1500).addAddress("10.10.14.1", 30);
                    Intrinsics.checkNotNullExpressionValue(builder, "addAddress(...)");
                    if (settings.bypassLan) {
                        for (String route : (List<String>) SpeedFormatter.routes) {
                            List routeParts = StringsKt.split(route, new char[]{'/'}, false, 0);
                            builder.addRoute((String) routeParts.get(0), Integer.parseInt((String) routeParts.get(1)));
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(builder.addRoute("0.0.0.0", 0), "addRoute(...)");
                    }

                    ArrayList matchingDnsServers = new ArrayList<>();
                    Iterator iterator = dnsServers.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        String server = (String) next;
                        Pattern compile = Pattern.compile("(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        Intrinsics.checkNotNullParameter(server, "input");
                        if (compile.matcher(server).matches()) {
                            matchingDnsServers.add(next);
                        }
                    }
                    for (String server : (ArrayList<String>) matchingDnsServers) {
                        builder.addDnsServer(server);
                    }
                    // Excluding the app's own package keeps connections opened by this process,
                    // the in-process core's included, out of the tun.
                    builder.addDisallowedApplication(service.getPackageName());
                    if (Build.VERSION.SDK_INT >= 29) {
                        VpnBuilderCompat.configure(builder);
                    }
                    builder.setConfigureIntent(PendingIntent.getActivity(service, 0,
                            new Intent(service, MainActivity.class), 67108864));
                    // establish() returns null when the app is not prepared for VPN use, and that
                    // case is thrown into the catch.
                    ParcelFileDescriptor tunDescriptor = builder.establish();
                    if (tunDescriptor == null) {
                        throw new IllegalStateException("");
                    }
                    // The descriptor and then the controller are stored on the service before the
                    // running check, so both are reachable there if a later step throws.
                    service.tunInterface = tunDescriptor;
                    List privateIpRanges = XrayConfigBuilder.privateIpRanges;
                    String config = XrayConfigBuilder.buildConfig(node, !service.active, dnsServers, settings.bypassLan, settings.blockQuic);
                    CoreController coreController = Libv2ray.newCoreController(new CoreCallbackHandler("", 2));
                    Intrinsics.checkNotNullExpressionValue(coreController, "newCoreController(...)");
                    coreController.startLoop(config, !service.active ? tunDescriptor.getFd() : 0);
                    service.coreController = coreController;
                    if (!coreController.getIsRunning()) {
                        throw new IllegalStateException("Xray 内核启动失败");
                    }
                    // In active mode, the YAML is rewritten on every start, and tproxyRunning is
                    // set only after TProxyStartService returns.
                    if (service.active) {
                        File configFile = new File(service.getFilesDir(), "hev-socks5-tunnel.yaml");
                        Charset charset = Charsets.UTF_8;
                        Intrinsics.checkNotNullParameter(charset, "charset");
                        FileOutputStream fileOutputStream = new FileOutputStream(configFile);
                        try {
                            byte[] bytes = "tunnel:\n  mtu: 1500\n  ipv4: 10.10.14.1\nsocks5:\n  port: 10808\n  address: 127.0.0.1\n  udp: 'udp'\nmisc:\n  tcp-read-write-timeout: 300000\n  udp-read-write-timeout: 60000\n  log-level: warn\n".getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            fileOutputStream.write(bytes);
                        } catch (Throwable writeError) {
                            a.a_2.j(fileOutputStream, writeError);
                            throw writeError;
                        }
                        a.a_2.j(fileOutputStream, null);
                        TProxyService.TProxyStartService(configFile.getAbsolutePath(), tunDescriptor.getFd());
                        service.tproxyRunning = true;
                    }
                    StateStore.updateState(new VpnUiState(ConnectionState.CONNECTED, node.toUri(), node.label(), System.currentTimeMillis(), null, 496));
                    service.showNotification("" + node.label(), "点按打开极速代理");
                    String delayUrl = settings.delayUrl;
                    // Any job from an earlier start is cancelled before the new TrafficMonitor
                    // replaces it in service.job.
                    Job job = service.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    service.job = BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrafficMonitor(service, delayUrl, null));
                } catch (Throwable e) {
                    Log.e("", "start failed", e);
                    String message = e.getMessage();
                    if (message == null) {
                        message = e.getClass().getSimpleName();
                    }
                    service.stopWithError(message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
