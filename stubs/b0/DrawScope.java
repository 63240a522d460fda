package b0;

import bridges.GraphicsBridgesKt;

// Compat class: R8 name for androidx.compose.ui.graphics.drawscope.DrawScope; wraps the real scope
// (see androidx.compose.ui.draw.a_2) and hands each draw call on to it.
public final class DrawScope {
    public final androidx.compose.ui.graphics.drawscope.DrawScope scope;

    public DrawScope(androidx.compose.ui.graphics.drawscope.DrawScope scope) {
        this.scope = scope;
    }

    /** size, packed. */
    public long d() {
        return GraphicsBridgesKt.drawSize(scope);
    }

    /** center, packed. */
    public long u() {
        return GraphicsBridgesKt.drawCenter(scope);
    }

    /** Dp.toPx(). */
    public float H(float dp) {
        return GraphicsBridgesKt.dpToPx(scope, dp);
    }

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style, colorFilter, blendMode). */
    public void S(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, Stroke style, Object colorFilter, int blendMode) {
        // Ignores colorFilter and blendMode, which DrawScope.drawArc applies.
        GraphicsBridgesKt.drawArc(scope, color, startAngle, sweepAngle, topLeft, size, alpha, style == null ? null : style.stroke);
    }

    /** drawLine(color, start, end, strokeWidth, cap, alpha, pathEffect, blendMode). */
    public void l(long color, long start, long end, float strokeWidth, int cap, float alpha, Object pathEffect, int blendMode) {
        // Ignores pathEffect and blendMode, which DrawScope.drawLine applies.
        GraphicsBridgesKt.drawLine(scope, color, start, end, strokeWidth, cap, alpha);
    }

    /** drawPath(path, color) with the other parameters at their defaults. */
    public static void Y(DrawScope scope, Z.AndroidPath path, long color) {
        GraphicsBridgesKt.drawPath(scope.scope, path.path, color);
    }

    /** drawCircle$default(color, radius, center, alpha, style, colorFilter, blendMode): bit 2 of mask = center defaulted. */
    public static void q(DrawScope scope, long color, float radius, long center, Stroke style, int mask) {
        // A radius defaulted by (mask & 2) is used as passed, while drawCircle would use half the
        // smaller side of the draw size.
        GraphicsBridgesKt.drawCircle(scope.scope, color, radius, center, style == null || (mask & 16) != 0 ? null : style.stroke, (mask & 4) != 0);
    }
}
