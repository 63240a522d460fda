/*
 * Builds one shared a_2 at class load, wrapping PreviewFunction.typeB.
 */
package app.main;

import O.a_2;

public abstract class TabIcons {
   public static final a_2 icon;

   static {
      PreviewFunction preview = PreviewFunction.typeB;
      icon = new a_2(1426918340, preview, false);
   }
}
