/*
 * Keeps the arguments of ComposeUtils.ConnectionPanel and replays them in constructor order when
 * invoked with a composer and a changed value.
 */
package app.main;

import D1.Function0;
import D1.Function2;
import G.d_2;
import G.p_2;
import app.ui.support.ComposeUtils;
import kotlin.Unit;

/**
 * Restart callback for ConnectionPanel, re-run with the same host, three actions and flags.
 */
public final class ToolbarFunction implements Function2 {
   public final Function0 centerAction;
   public final Function0 trailingAction;
   public final int changedFlags;
   public final MainViewModel host;
   public final Function0 leadingAction;

   public ToolbarFunction(MainViewModel host, Function0 leadingAction, Function0 centerAction, Function0 trailingAction, int changedFlags) {
      this.host = host;
      this.leadingAction = leadingAction;
      this.centerAction = centerAction;
      this.trailingAction = trailingAction;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      composer = (p_2)composer;
      // changed must be an Integer, or this cast throws; its value is not read afterwards.
      changed = (Integer)changed;
      // With changedFlags 2 this passes 3 to d_2.updateChangedFlags, since bit 0 is always set.
      int flags = d_2.updateChangedFlags(this.changedFlags | 1);
      ComposeUtils.ConnectionPanel(this.host, this.leadingAction, this.centerAction, this.trailingAction, (p_2)composer, flags);
      return Unit.INSTANCE;
   }
}
