/*
 * Holds the badge arguments between compositions and replays them when invoked with a composer and
 * an Integer changed value, whose value is not read.
 */
package app.main;

import D1.Function2;
import G.d_2;
import G.p_2;
import app.links.ServiceControl;
import kotlin.Unit;

/**
 * Restart callback for ServiceControl.badge with the captured text, both colors and flags. defaults is passed
 * through untouched after the updated flags.
 */
public final class TextFunction implements Function2 {
   public final long color;
   public final long background;
   public final int changedFlags;
   public final int defaults;
   public final String text;

   public TextFunction(String text, long color, long background, int changedFlags, int defaults) {
      this.text = text;
      this.color = color;
      this.background = background;
      this.changedFlags = changedFlags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      composer = (p_2)composer;
      changed = (Integer)changed;
      // Setting bit 0 before d_2.updateChangedFlags turns changedFlags 8 into 9.
      int flags = d_2.updateChangedFlags(this.changedFlags | 1);
      long background = this.background;
      int defaults = this.defaults;
      // The order is text, color, background, then the composer, flags and defaults, matching the
      // constructor with the composer inserted.
      ServiceControl.badge(this.text, this.color, background, (p_2)composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
