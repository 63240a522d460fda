/*
 * Three shared instances each call one ServiceControl icon composable with fixed arguments, chosen
 * by variant; ButtonIcons, TabIcons and ListIcons each wrap one of them. In each branch,
 * skipToGroupEnd is called instead when the low two bits of changed equal 2 and getSkipping is
 * true.
 */
package app.main;

import D1.Function2;
import G.p_2;
import Z.o_2;
import app.links.ServiceControl;
import kotlin.Unit;

public final class PreviewFunction implements Function2 {
   public static final PreviewFunction typeA = new PreviewFunction(0);
   public static final PreviewFunction typeB = new PreviewFunction(1);
   public static final PreviewFunction typeC = new PreviewFunction(2);
   public final int variant;

   public PreviewFunction(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      p_2 current;
      switch (this.variant) {
         case 0:
            current = (p_2)composer;
            int pairBits = ((Number)changed).intValue();
            // Example: changed 6 gives 6 & 3 = 2, so a skipping composer skips; changed 7 gives 3,
            // so iconPair is called regardless.
            if ((pairBits & 3) == 2 && current.getSkipping()) {
               current.skipToGroupEnd();
            } else {
               ServiceControl.iconPair(17, 54, o_2.Color(4285233808L), current);
            }
            return Unit.INSTANCE;
         case 1:
            current = (p_2)composer;
            if ((((Number)changed).intValue() & 3) == 2 && current.getSkipping()) {
               current.skipToGroupEnd();
            } else {
               ServiceControl.clickOffset(18, 54, ThemeColors.color05, current);
            }
            return Unit.INSTANCE;
          // typeC and any other variant reach this branch.
          default:
            current = (p_2)composer;
            int cancelBits = ((Number)changed).intValue();
            if ((cancelBits & 3) == 2 && current.getSkipping()) {
               current.skipToGroupEnd();
            } else {
               ServiceControl.cancelIcon(17, 54, o_2.Color(4285233808L), current);
            }
            return Unit.INSTANCE;
        }
   }
}
