/*
 * Draws one of five small icons into a DrawScope, chosen by variant: 0 to 3 each have a case and
 * any other value falls to the last shape. Every coordinate and stroke width is derived from the
 * scope's Size values at draw time, so one instance scales to whatever area it is given.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Path;

import D1.Function1;
import Y.Offset;
import Y.Size;
import Z.AndroidPath;
import Z.o_2;
import a.a_2;
import app.ui.support.ComposeUtils;
import b0.DrawScope;
import b0.Stroke;
import kotlin.Unit;

public final class CanvasDrawer implements Function1 {
   /**
    * Despite its name, this long is handed as the first argument to each DrawScope call in every
    * branch.
    */
   public final long size;
   public final int variant;

   public CanvasDrawer(long size, int variant) {
      this.variant = variant;
      this.size = size;
   }

   @Override
   public final Object invoke(Object scope) {
      long point;
      float strokeWidth;
      float coordinate;
      switch (this.variant) {
         case 0:
             DrawScope arcScope = (DrawScope)scope;
             Intrinsics.checkNotNullParameter(arcScope, "$this$Canvas");
             // Example: if Size.d gives 100, strokeWidth is 10, inset is 18, point is (18, 18) and
             // arcSize packs 64 by Size.b minus 36.
             strokeWidth = Size.d(arcScope.d()) * 0.1F;
             float inset = Size.d(arcScope.d()) * 0.18F;
             point = a_2.Offset(inset, inset);
             float width = Size.d(arcScope.d());
             float doubleInset = 2 * inset;
             long arcSize = ComposeUtils.packRawFloats(width - doubleInset, Size.b(arcScope.d()) - doubleInset);
             Stroke arcStroke = new Stroke(strokeWidth, 1, 26);
             arcScope.S(this.size, -30.0F, 290.0F, point, arcSize, 1.0F, arcStroke, null, 3);
             // 圆弧末端的箭头
             point = a_2.Offset(Size.d(arcScope.d()) - inset * 0.9F, Size.b(arcScope.d()) * 0.28F);
             AndroidPath arrow = o_2.Path();
             // The three path points are offsets from point in multiples of strokeWidth, so the
             // shape grows with the stroke; with strokeWidth 10 the first one sits at point's x
             // plus 9 and y minus 24.
             coordinate = 0.9F * strokeWidth + Offset.d(point);
             float startY = Offset.e(point) - 2.4F * strokeWidth;
             Path arrowPath = arrow.internalPath;
             arrowPath.moveTo(coordinate, startY);
             arrow.lineTo(1.1F * strokeWidth + Offset.d(point), 0.8F * strokeWidth + Offset.e(point));
             arrow.lineTo(Offset.d(point) - 2.2F * strokeWidth, strokeWidth * 0.2F + Offset.e(point));
             arrowPath.close();
             DrawScope.Y(arcScope, arrow, this.size);
             return Unit.INSTANCE;
         case 1:
             DrawScope raysScope = (DrawScope)scope;
             Intrinsics.checkNotNullParameter(raysScope, "$this$Canvas");
             // Example: a Size.c of 100 gives radius 50 and strokeWidth 11, so each ray runs from
             // 27.5 to 46 out from the center, drawn 14.3 wide, and the ring radius is 31.
             float radius = Size.c(raysScope.d()) / 2;
             strokeWidth = radius * 0.22F;

             // 八条放射线，每 45 度一条
             for(int ray = 0; ray < 8; ++ray) {
                 // Angles run 0, 45, ..., 315 degrees; 360 is excluded, so no ray is drawn twice.
                 double angle = Math.toRadians((double)ray * 45.0D);
                 long center = raysScope.u();
                 float centerX = Offset.d(center);
                 double innerRadius = 0.55F * radius;
                 long rayStart = a_2.Offset(centerX + (float)(Math.cos(angle) * innerRadius), Offset.e(center) + (float)(Math.sin(angle) * innerRadius));
                 float endCenterX = Offset.d(center);
                 double outerRadius = radius * 0.92F;
                 raysScope.l(this.size, rayStart, a_2.Offset(endCenterX + (float)(Math.cos(angle) * outerRadius), Offset.e(center) + (float)(Math.sin(angle) * outerRadius)), strokeWidth * 1.3F, 1, 1.0F, null, 3);
             }

             Stroke ringStroke = new Stroke(strokeWidth, 0, 30);
             DrawScope.q(raysScope, this.size, radius * 0.62F, 0L, ringStroke, 108);
             DrawScope.q(raysScope, this.size, strokeWidth, 0L, null, 124);
             return Unit.INSTANCE;
         case 2:
             DrawScope linesScope = (DrawScope)scope;
             Intrinsics.checkNotNullParameter(linesScope, "$this$Canvas");
             strokeWidth = Size.b(linesScope.d()) * 0.1F;

             for(int line = 0; line < 3; ++line) {
                 coordinate = (0.25F + (float)line * 0.25F) * Size.b(linesScope.d());
                 point = a_2.Offset(Size.d(linesScope.d()) * 0.15F, coordinate);
                 linesScope.l(this.size, point, a_2.Offset(Size.d(linesScope.d()) * 0.85F, coordinate), strokeWidth, 1, 1.0F, null, 3);
             }

             return Unit.INSTANCE;
         case 3:
             DrawScope boltScope = (DrawScope)scope;
             Intrinsics.checkNotNullParameter(boltScope, "$this$Canvas");
             // 以 24 等分的网格为单位
             float step = Size.d(boltScope.d()) / 24.0F;
             AndroidPath bolt = o_2.Path();
             // coordinate is reused: 13.5 steps is both the start x and the y of the next two
             // points, then 10 steps is both an x and a y. With Size.d 48, step is 2 and the
             // points are (27,4), (9,27), (22,27), (20,44), (39,20), (26,20). Both axes use the
             // step from Size.d only.
             coordinate = 13.5F * step;
             Path boltPath = bolt.internalPath;
             boltPath.moveTo(coordinate, 2.0F * step);
             bolt.lineTo(4.5F * step, coordinate);
             bolt.lineTo(11.0F * step, coordinate);
             coordinate = 10.0F * step;
             bolt.lineTo(coordinate, 22.0F * step);
             bolt.lineTo(19.5F * step, coordinate);
             bolt.lineTo(13.0F * step, coordinate);
             boltPath.close();
             DrawScope.Y(boltScope, bolt, this.size);
             return Unit.INSTANCE;
         default:
             DrawScope clockScope = (DrawScope)scope;
             Intrinsics.checkNotNullParameter(clockScope, "$this$Canvas");
             strokeWidth = Size.d(clockScope.d()) * 0.09F;
             // Half of Size.c minus strokeWidth; with Size.c and Size.d both 100 that is 50 - 9 =
             // 41.
             coordinate = Size.c(clockScope.d()) / 2 - strokeWidth;
             Stroke clockStroke = new Stroke(strokeWidth, 0, 30);
             DrawScope.q(clockScope, this.size, coordinate, 0L, clockStroke, 108);
             // Both lines start at u(). This one keeps u's x and ends at a quarter of Size.b; the
             // next keeps u's y and ends at 0.7 of Size.d.
             clockScope.l(this.size, clockScope.u(), a_2.Offset(Offset.d(clockScope.u()), Size.b(clockScope.d()) * 0.25F), strokeWidth, 1, 1.0F, null, 3);
             clockScope.l(this.size, clockScope.u(), a_2.Offset(Size.d(clockScope.d()) * 0.7F, Offset.e(clockScope.u())), strokeWidth, 1, 1.0F, null, 3);
             return Unit.INSTANCE;
      }
   }
}
