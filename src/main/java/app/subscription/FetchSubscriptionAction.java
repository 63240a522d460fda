/*
 * Downloads a subscription body as a coroutine step, parses it into proxy nodes and makes them the
 * current node list. A direct request is tried first. A failure is retried through a loopback
 * SOCKS proxy only while the VPN state is connected. On success the body and a timestamp go to
 * preferences, then the flows are updated. The selection is kept if it still names a node, and
 * otherwise moves to the first node. SubscriptionStore.init must have run first, or the preference
 * access throws.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import app.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.result.ResultKt;

import android.content.SharedPreferences;

import app.links.LinkUtils;

import app.vpn.ConnectionState;
import app.vpn.ProxyNode;
import app.vpn.StateStore;
import app.vpn.VpnUiState;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import app.suspend.ContinuationImpl;

public final class FetchSubscriptionAction extends ContinuationImpl implements Function2 {
    public final String url;

    public FetchSubscriptionAction(String str, Continuation continuation) {
        super(2, continuation);
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy made by create, so one instance can be launched repeatedly.
        return ((FetchSubscriptionAction) create((CoroutineScope) obj, (Continuation) obj2)).fetchSubscription(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchSubscriptionAction(this.url, continuation);
    }

    @Override
    public final Object fetchSubscription(Object obj) {
        String str = this.url;
        ResultKt.throwIfFailure(obj);
        try {
            str = SubscriptionStore.fetchSubscriptionBody(str, null);
        } catch (Exception e) {
            // while connected, retry through the local SOCKS proxy
            if (StateStore.state.getValue().status != ConnectionState.CONNECTED) {
                throw e;
            }
            Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 10808));
            // str still holds the URL here, because the failed call threw before its result was
            // assigned; a failure of this second attempt propagates.
            str = SubscriptionStore.fetchSubscriptionBody(str, proxy);
        }
        // An empty list is rejected before anything is saved, so a bad download leaves the stored
        // body, timestamp and nodes untouched.
        List parsedNodes = LinkUtils.parseLinks(str);
        if (parsedNodes.isEmpty()) {
            throw new IllegalStateException("订阅内容中没有可识别的节点");
        }
        long updatedAt = System.currentTimeMillis();
        SharedPreferences sharedPreferences = SubscriptionStore.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        sharedPreferences.edit().putString("sub_body", str).putLong("sub_updated", updatedAt).apply();
        MutableStateFlow mutableStateFlow = SubscriptionStore.subUpdated;
        Long updated = new Long(updatedAt);
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(updated);
        MutableStateFlow mutableStateFlow2 = SubscriptionStore.nodes;
        mutableStateFlow2.getClass();
        mutableStateFlow2.setValue(parsedNodes);
        selection:
        {
            if (!parsedNodes.isEmpty()) {
                Iterator it = parsedNodes.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((ProxyNode) it.next()).toUri(), SubscriptionStore.selectedKey.getValue())) {
                        break selection;
                    }
                }
            }
            // Reached when no node's URI equals the current key, for example with a null
            // selection; selectNode also persists the new choice.
            SubscriptionStore.selectNode(((ProxyNode) CollectionsKt.first(parsedNodes)).toUri());
        }
        return new Integer(parsedNodes.size());
    }
}
