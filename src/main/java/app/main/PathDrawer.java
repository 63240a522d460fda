/*
 * Draws into a DrawScope with one long color and a stroke width passed through scope.H, laying out
 * both shapes from the scope's Size values and its center u().
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import D1.Function1;
import Y.Offset;
import Y.Size;
import a.a_2;
import app.ui.support.ComposeUtils;
import b0.DrawScope;
import b0.Stroke;
import kotlin.Unit;

/**
 * 绘制带缺口的圆弧和一条竖线
 */
public final class PathDrawer implements Function1 {
   public final long centerColor;
   public final float strokeWidth;

   public PathDrawer(float strokeWidth, long centerColor) {
      this.strokeWidth = strokeWidth;
      this.centerColor = centerColor;
   }

   @Override
   public final Object invoke(Object $this$Canvas) {
      DrawScope scope = (DrawScope)$this$Canvas;
      Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
      float sw = scope.H(this.strokeWidth);
       float swr = sw / 2;
       // Example: sw 4 with Size.c, Size.b and Size.d all 100 gives swr 2, arcr 10, arcOffset (10,
       // 14), an 80 by 80 arcSize, and a line from (u.x, 6) to u.
       float arcr = swr + Size.c(scope.d()) * 0.08F;
      long arcOffset = a_2.Offset(arcr, arcr + Size.b(scope.d()) * 0.04F);
      float arcWidth = Size.d(scope.d()) - arcr * 2;
      float arcHeight = Size.b(scope.d()) - arcr * 2;
      long arcSize = ComposeUtils.packRawFloats(arcWidth, arcHeight);
      scope.S(this.centerColor, -60.0F, 300.0F, arcOffset, arcSize, 1.0F, new Stroke(sw, 1, 26), null, 3);
      long lineStart = a_2.Offset(Offset.d(scope.u()), Size.b(scope.d()) * 0.04F + swr);
      long lineEnd = a_2.Offset(Offset.d(scope.u()), Offset.e(scope.u()));
      scope.l(this.centerColor, lineStart, lineEnd, sw, 1, 1.0F, null, 3);
      return Unit.INSTANCE;
   }
}
