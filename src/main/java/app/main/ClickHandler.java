/*
 * Re-invokes one of six ServiceControl composables with the captured iconSize, size and changed
 * flags. variant picks the composable: 0 to 4 each have a case and any other value reaches
 * cancelIcon. Every branch forces bit 0 of changedFlags on before d_2.updateChangedFlags and
 * returns Unit.
 */
package app.main;

import D1.Function2;
import G.d_2;
import G.p_2;
import app.links.ServiceControl;
import kotlin.Unit;

public final class ClickHandler implements Function2 {
   public final int variant;
   public final int changedFlags;
   public final float iconSize;
   public final long size;

   public ClickHandler(float iconSize, long size, int changedFlags, int variant) {
      this.variant = variant;
      this.iconSize = iconSize;
      this.size = size;
      this.changedFlags = changedFlags;
   }

    /**
     * Shorter form that always selects variant 0, clickRadius. Its first two parameters come in
     * the opposite order from the four-argument constructor.
     */
    public ClickHandler(long size, float iconSize, int changedFlags) {
        this.variant = 0;
       this.size = size;
       this.iconSize = iconSize;
       this.changedFlags = changedFlags;
    }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         case 0:
            composer = (p_2)composer;
            // changed must be an Integer or this cast throws; its value is not read after the
            // cast.
            changed = (Integer)changed;
            int radiusFlags = d_2.updateChangedFlags(this.changedFlags | 1);
            // The call order is iconSize, flags, size, composer, which differs from the field
            // order.
            ServiceControl.clickRadius(this.iconSize, radiusFlags, this.size, (p_2)composer);
            return Unit.INSTANCE;
         case 1:
             changed = (Integer)changed;
             int offsetFlags = d_2.updateChangedFlags(this.changedFlags | 1);
             ServiceControl.clickOffset(this.iconSize, offsetFlags, this.size, (p_2)composer);
             return Unit.INSTANCE;
         case 2:
             changed = (Integer)changed;
             int pairFlags = d_2.updateChangedFlags(this.changedFlags | 1);
             ServiceControl.iconPair(this.iconSize, pairFlags, this.size, (p_2)composer);
             return Unit.INSTANCE;
         case 3:
             changed = (Integer)changed;
             int labelFlags = d_2.updateChangedFlags(this.changedFlags | 1);
             ServiceControl.clickLabel(this.iconSize, labelFlags, this.size, (p_2)composer);
             return Unit.INSTANCE;
         case 4:
             changed = (Integer)changed;
             int actionFlags = d_2.updateChangedFlags(this.changedFlags | 1);
             ServiceControl.actionIcon(this.iconSize, actionFlags, this.size, (p_2)composer);
             return Unit.INSTANCE;
         // Variants 5 and up, and negatives, all end here.
         default:
             changed = (Integer)changed;
             int cancelFlags = d_2.updateChangedFlags(this.changedFlags | 1);
             ServiceControl.cancelIcon(this.iconSize, cancelFlags, this.size, (p_2)composer);
             return Unit.INSTANCE;
      }
   }
}
