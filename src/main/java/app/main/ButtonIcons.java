/*
 * Builds one shared a_2 at class load, wrapping PreviewFunction.typeA.
 */
package app.main;

import O.a_2;

public abstract class ButtonIcons {
   public static final a_2 icon;

   static {
      PreviewFunction preview = PreviewFunction.typeA;
      icon = new a_2(310834356, preview, false);
   }
}
