/*
 * Serves as a two-argument callback that takes a composer and a changed value and re-invokes one
 * of two composables with the captured title, content, trailing value and flags. variant picks the
 * composable, which is why content and trailing are typed Object and cast per branch.
 */
package app.main;

import D1.Function0;
import D1.Function2;
import G.d_2;
import G.p_2;
import O.a_2;
import androidx.compose.ui.Modifier;
import app.links.ServiceControl;
import app.ui.support.ComposeUtils;
import kotlin.Unit;

public final class ActionFunction implements Function2 {
   public final int flags;
   public final int variant;
   public final Object content;
   public final Object trailing;
   public final String title;

   public ActionFunction(String title, Object content, Object trailing, int flags, int variant) {
      this.variant = variant;
      this.title = title;
      this.content = content;
      this.trailing = trailing;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
       int updatedFlags;
      // Variant 0 needs an a_2 and a Function0 for sectionHeader. Any other variant needs a String and a
      // Modifier for InfoRow, or the casts throw ClassCastException.
      switch (this.variant) {
         case 0:
            composer = (p_2)composer;
            changed = (Integer)changed;
            // Bit 0 is forced on before the flags go to d_2.updateChangedFlags, so flags 6 are
            // passed as 7 and flags 7 stay 7.
            updatedFlags = d_2.updateChangedFlags(this.flags | 1);
            ServiceControl.sectionHeader(this.title, (a_2)this.content, (Function0)this.trailing, (p_2)composer, updatedFlags);
            return Unit.INSTANCE;
          // Every variant other than 0, negatives included, lands here.
          default:
            composer = (p_2)composer;
            changed = (Integer)changed;
            updatedFlags = d_2.updateChangedFlags(this.flags | 1);
            ComposeUtils.InfoRow(this.title, (String)this.content, (Modifier)this.trailing, (p_2)composer, updatedFlags);
            return Unit.INSTANCE;
      }
   }
}
