package com.jisu.proxy.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.vpn.ConnectionState;
import app.vpn.StateStore;
import app.vpn.VpnStartTask;
import app.vpn.VpnUiState;

import com.jisu.proxy.R;
import com.jisu.proxy.ui.MainActivity;
import com.v2ray.ang.service.TProxyService;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import libv2ray.CoreController;

/**
 * The VPN service. A start command runs VpnStartTask and a stop command tears the connection down;
 * both run one after another off the main thread. The fields are written by VpnStartTask and read
 * by TrafficMonitor.
 */
public class ProxyVpnService extends VpnService {
    public static final String ACTION_START = "com.jisu.proxy.action.START";
    public static final String ACTION_STOP = "com.jisu.proxy.action.STOP";
    private static final String CHANNEL_ID = "vpn";
    private static final int NOTIFICATION_ID = 1;

    /** true in hev mode (tun2socks), false when the core reads the TUN itself. */
    public boolean active;
    public ParcelFileDescriptor tunInterface;
    public CoreController coreController;
    public boolean tproxyRunning;
    /** The running TrafficMonitor. */
    public Job job;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    private final CoroutineDispatcher serial = Dispatchers.getIO().limitedParallelism(1);

    public static void start(Context ctx) {
        ctx.startService(new Intent(ctx, ProxyVpnService.class).setAction(ACTION_START));
    }

    public static void stop(Context ctx) {
        ctx.startService(new Intent(ctx, ProxyVpnService.class).setAction(ACTION_STOP));
    }

    /** Starts again on the node now selected; VpnStartTask stops the running core first. */
    public static void restartVpn(Context ctx) {
        start(ctx);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            BuildersKt.launch(scope, serial, CoroutineStart.DEFAULT, (s, c) -> {
                stopVpn(startId);
                return Unit.INSTANCE;
            });
        } else {
            BuildersKt.launch(scope, serial, CoroutineStart.DEFAULT, new VpnStartTask(this, null));
        }
        return START_NOT_STICKY;
    }

    /** Stops the monitor, the core and the tunnel, and closes the TUN. */
    public synchronized void stopCore() {
        Job monitor = job;
        job = null;
        if (monitor != null) {
            monitor.cancel(null);
        }
        CoreController core = coreController;
        coreController = null;
        if (core != null) {
            try {
                core.stopLoop();
            } catch (Exception e) {
                Log.w("ProxyVpnService", "stopLoop", e);
            }
        }
        if (tproxyRunning) {
            TProxyService.TProxyStopService();
            tproxyRunning = false;
        }
        ParcelFileDescriptor tun = tunInterface;
        tunInterface = null;
        if (tun != null) {
            try {
                tun.close();
            } catch (Exception e) {
                Log.w("ProxyVpnService", "close tun", e);
            }
        }
    }

    void stopVpn(int startId) {
        Job monitor = job;
        VpnUiState current = (VpnUiState) StateStore.state.getValue();
        StateStore.updateState(VpnUiState.copy(current, ConnectionState.STOPPING, 0L, 0L, 0L, null, 64 | 128));
        stopCore();
        // The monitor writes the state by read-modify-write: let it finish before IDLE goes out.
        for (int waited = 0; monitor != null && !monitor.isCompleted() && waited < 3000; waited += 10) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        StateStore.updateState(new VpnUiState(null, null, null, 0L, null, 511));
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf(startId);
    }

    public void stopWithError(String message) {
        stopCore();
        VpnUiState current = (VpnUiState) StateStore.state.getValue();
        StateStore.updateState(new VpnUiState(ConnectionState.ERROR, current.nodeKey, current.nodeName, 0L, message, 8));
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    /** Shows or updates the foreground notification; tapping it opens MainActivity. */
    public void showNotification(String title, String text) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW));
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(open)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }
}
