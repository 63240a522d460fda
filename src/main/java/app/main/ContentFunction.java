/*
 * Re-runs ServiceControl.progressBar with the captured dimension, modifier, endIndex and two
 * colors, adding the composer it is given and flags derived from offset.
 */
package app.main;

import D1.Function2;
import G.d_2;
import G.p_2;
import androidx.compose.ui.Modifier;
import app.links.ServiceControl;
import kotlin.Unit;

/**
 * Restart callback for ServiceControl.progressBar. Despite the names, offset holds the changed flags and start
 * is passed unchanged as the last argument.
 */
public final class ContentFunction implements Function2 {
   public final float dimension;
   public final float endIndex;
   public final int offset;
   public final int start;
   public final long primaryColor;
   public final Modifier modifier;
   public final long secondaryColor;

   public ContentFunction(float dimension, Modifier modifier, float endIndex, long primaryColor, long secondaryColor, int offset, int start) {
      this.dimension = dimension;
      this.modifier = modifier;
      this.endIndex = endIndex;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.offset = offset;
      this.start = start;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      composer = (p_2)composer;
      changed = (Integer)changed;
      // Bit 0 of offset is set before d_2.updateChangedFlags, so offset 4 goes in as 5. changed
      // only has to be an Integer; its value is ignored.
      int flags = d_2.updateChangedFlags(this.offset | 1);
      long secondaryColor = this.secondaryColor;
      int start = this.start;
      // Arguments follow the constructor order, with the composer and flags placed before start.
      ServiceControl.progressBar(this.dimension, this.modifier, this.endIndex, this.primaryColor, secondaryColor, (p_2)composer, flags, start);
      return Unit.INSTANCE;
   }
}
