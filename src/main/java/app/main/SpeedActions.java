/*
 * Runs one of several actions against a MainViewModel, selected by kindO. Values 0, 2 and 3 all
 * refresh the subscription with the same arguments, 1 starts a delay test over the stored nodes,
 * and any other value reports when the last test ran. Case 1 uses the owner's _testLoading flow as
 * a guard: while it holds true, the call does nothing.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.content.SharedPreferences;

import D1.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.subscription.SubscriptionStore;
import app.vpn.ProxyNode;
import kotlin.Unit;

public final class SpeedActions implements Function0 {
   public final int kindO;
   public final MainViewModel owner;

   public SpeedActions(MainViewModel owner, int kindO) {
      this.kindO = kindO;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kindO) {
         case 0:
            MainViewModel.refreshSubscription(this.owner, null, false, 3);
            return Unit.INSTANCE;
         case 1:
             MutableStateFlow stateFlow = this.owner._testLoading;
             if (!((Boolean)stateFlow.getValue()).booleanValue()) {
                 SubscriptionStore store = SubscriptionStore.INSTANCE;
                 List<ProxyNode> nodes = (List)SubscriptionStore.nodes.getValue();
                 // An empty node list shows a no-nodes message and leaves _testLoading false.
                 if (nodes.isEmpty()) {
                     this.owner.showMessage("没有节点");
                 } else {
                     stateFlow.setValue(Boolean.TRUE);
                     int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(nodes, 10));
                     // Capacity is derived from the node count but never goes below 16; 5 nodes
                     // yield a value under 16, so 16 is used.
                     int initialCapacity = capacity < 16 ? 16 : capacity;
                     // 测速开始前把每个节点的延迟标记为 -2
                     Map pending = new LinkedHashMap<>(initialCapacity);
                     // Keys are node URIs, so nodes with the same URI share one entry.
                     for (ProxyNode node : nodes) pending.put(node.toUri(), -2L);
                     store.saveDelays(pending);
                     // The flag is set to true before the launch, so a repeated call returns early
                     // while it stays true; the runner receives the same node list that was just
                     // marked.
                     BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayTestRunner(this.owner, nodes, null));
                 }
             }
             return Unit.INSTANCE;
         case 2:
             MainViewModel.refreshSubscription(this.owner, null, false, 3);
             return Unit.INSTANCE;
         case 3:
             MainViewModel.refreshSubscription(this.owner, null, false, 3);
             return Unit.INSTANCE;
         default:
            SharedPreferences sp = SubscriptionStore.prefs;
            long lastTime;
            if (sp == null) {
                // An unset prefs field makes this throw, so the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            } else {
                lastTime = sp.getLong("speeds_time", 0L);
            }
            String s;
            // A stored 0, which is also the default for a missing key, means no test has been
            // recorded; otherwise the time is shown as month-day hour:minute.
            if (lastTime == 0L) {
                s = "还没有测速记录";
            } else {
                s = "上次测速：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastTime));
            }
            this.owner.showMessage(s);
            return Unit.INSTANCE;
        }
   }
}
