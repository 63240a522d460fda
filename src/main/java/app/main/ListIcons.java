/*
 * Builds one shared a_2 at class load, wrapping PreviewFunction.typeC.
 */
package app.main;

import O.a_2;

public abstract class ListIcons {
   public static final a_2 icon;

   static {
      PreviewFunction preview = PreviewFunction.typeC;
      icon = new a_2(1750772913, preview, false);
   }
}
