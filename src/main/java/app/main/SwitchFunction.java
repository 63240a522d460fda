/*
 * Re-runs one of two composables with the captured argument, chosen by variant: 0 calls
 * ServiceControl.sectionTitle and every other value calls LinkUtils.SaveAndUpdateButton.
 */
package app.main;

import D1.Function0;
import D1.Function2;
import G.d_2;
import G.p_2;
import app.links.LinkUtils;
import app.links.ServiceControl;
import kotlin.Unit;

public final class SwitchFunction implements Function2 {
   public final int variant;
   public final int changedFlags;
   public final Object argument;

   /**
    * argument must be a String for variant 0 and a Function0 otherwise, or invoke throws
    * ClassCastException.
    */
   public SwitchFunction(int changedFlags, int variant, Object argument) {
      this.variant = variant;
      this.argument = argument;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int flags;
      switch (this.variant) {
         case 0:
            composer = (p_2)composer;
            changed = (Integer)changed;
            // Bit 0 is forced on, so changedFlags 0 goes in as 1.
            flags = d_2.updateChangedFlags(this.changedFlags | 1);
            ServiceControl.sectionTitle((String)this.argument, (p_2)composer, flags);
            return Unit.INSTANCE;
          default:
            composer = (p_2)composer;
            changed = (Integer)changed;
            flags = d_2.updateChangedFlags(this.changedFlags | 1);
            LinkUtils.SaveAndUpdateButton((Function0)this.argument, (p_2)composer, flags);
            return Unit.INSTANCE;
      }
   }
}
