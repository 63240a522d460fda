/*
 * Re-runs ServiceControl.sizedIcon with the captured size, color and line width, setting bit 0 of
 * changedFlags before d_2.updateChangedFlags.
 */
package app.main;

import D1.Function2;
import G.d_2;
import G.p_2;
import app.links.ServiceControl;
import kotlin.Unit;

public final class IconLambda implements Function2 {
   public final int changedFlags;
   public final long color;
   public final float lineWidth;
   public final float iconSize;

   public IconLambda(float iconSize, float lineWidth, int changedFlags, long color) {
      this.iconSize = iconSize;
      this.color = color;
      this.lineWidth = lineWidth;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      composer = (p_2)composer;
      changed = (Integer)changed;
      // For example, changedFlags 2 becomes 3.
      int flags = d_2.updateChangedFlags(this.changedFlags | 1);
      long color = this.color;
      float lineWidth = this.lineWidth;
      // The call order is iconSize, color, lineWidth, while the constructor takes iconSize,
      // lineWidth, changedFlags, color.
      ServiceControl.sizedIcon(this.iconSize, color, lineWidth, (p_2)composer, flags);
      return Unit.INSTANCE;
   }
}
