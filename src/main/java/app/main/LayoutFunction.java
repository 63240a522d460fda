/*
 * Re-runs ServiceControl.card with the captured modifier, lowerBound, offset callback and a_2
 * content, passing along the composer it is handed.
 */
package app.main;

import D1.Function0;
import D1.Function2;
import G.d_2;
import G.p_2;
import O.a_2;
import androidx.compose.ui.Modifier;
import app.links.ServiceControl;
import kotlin.Unit;

/**
 * Restart callback for ServiceControl.card. tick holds the changed flags, and zeroPoint goes through
 * unchanged as the last argument.
 */
public final class LayoutFunction implements Function2 {
   public final Function0 offset;
   public final int tick;
   public final Modifier modifier;
   public final a_2 content;
   public final float lowerBound;
   public final int zeroPoint;

   public LayoutFunction(Modifier modifier, float lowerBound, Function0 offset, a_2 content, int tick, int zeroPoint) {
      this.modifier = modifier;
      this.lowerBound = lowerBound;
      this.offset = offset;
      this.content = content;
      this.tick = tick;
      this.zeroPoint = zeroPoint;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      composer = (p_2)composer;
      changed = (Integer)changed;
      // Setting bit 0 turns tick 6 into 7 before d_2.updateChangedFlags; changed is cast to
      // Integer and otherwise unused.
      int flags = d_2.updateChangedFlags(this.tick | 1);
      a_2 content = this.content;
      // The constructor order matches this call, with the composer and flags slotted in before
      // zeroPoint.
      ServiceControl.card(this.modifier, this.lowerBound, this.offset, content, (p_2)composer, flags, zeroPoint);
      return Unit.INSTANCE;
   }
}
