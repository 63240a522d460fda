// Compat bridges: plain-parameter Kotlin forms of real Compose graphics, text, material3 and
// animation functions whose JVM names Java cannot write (Color, Dp, TextUnit, ... parameters).
package bridges

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

fun color(packed: Long): Color = Color(packed.toULong())

private fun colorValue(color: Color): Long = color.value.toLong()

fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

fun textAlign(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify
    5 -> TextAlign.Start; 6 -> TextAlign.End; else -> null
}

fun strokeCap(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

fun copyAlpha(alpha: Float, color: Long): Long = colorValue(color(color).copy(alpha = alpha))

fun toArgb(color: Long): Int = color(color).toArgb()

fun linearGradient(colors: List<Long>): Brush = Brush.linearGradient(colors.map { color(it) })

fun lightScheme(primary: Long, background: Long, surface: Long): ColorScheme =
    lightColorScheme(primary = color(primary), background = color(background), surface = color(surface))

fun reverseRepeat(spec: DurationBasedAnimationSpec<Float>, mode: Int): InfiniteRepeatableSpec<Float> =
    infiniteRepeatable(spec, if (mode == 2) RepeatMode.Reverse else RepeatMode.Restart)

fun toPx(density: Density, packedTextUnit: Long): Float = with(density) { textUnit(packedTextUnit).toPx() }

fun dpToPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

private fun offset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

private fun size(packed: Long): Size =
    Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

fun drawSize(scope: DrawScope): Long = scope.size.let { pack(it.width, it.height) }

fun drawCenter(scope: DrawScope): Long = scope.center.let { pack(it.x, it.y) }

fun stroke(width: Float, cap: Int): Stroke = Stroke(width = width, cap = strokeCap(cap))

fun drawArc(scope: DrawScope, color: Long, start: Float, sweep: Float, topLeft: Long, size: Long, alpha: Float, style: Stroke?) =
    scope.drawArc(color(color), start, sweep, false, offset(topLeft), size(size), alpha, style ?: Fill)

fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, cap: Int, alpha: Float) =
    scope.drawLine(color(color), offset(start), offset(end), width, strokeCap(cap), null, alpha)

fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: Stroke?, useCenter: Boolean) =
    if (useCenter) scope.drawCircle(color(color), radius, style = style ?: Fill)
    else scope.drawCircle(color(color), radius, offset(center), style = style ?: Fill)

fun drawPath(scope: DrawScope, path: Path, color: Long) = scope.drawPath(path, color(color))

@Composable
fun text(
    text: String,
    modifier: Modifier? = Modifier,
    color: Long = 16L,
    fontSize: Long = 0x7FC00000L,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0x7FC00000L,
    textDecoration: TextDecoration? = null,
    textAlign: Int = 0,
    lineHeight: Long = 0x7FC00000L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = LocalTextStyle.current,
) {
    // fontStyle is never passed on: Text always gets null for it here, unlike a direct Text call,
    // which applies the style given.
    Text(
        text, modifier ?: Modifier, color(color), textUnit(fontSize), null, fontWeight, fontFamily,
        textUnit(letterSpacing), textDecoration, if (textAlign == 0) null else textAlign(textAlign),
        textUnit(lineHeight), overflow(overflow), softWrap, maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current
    )
}

private fun overflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

@Composable
fun circularProgress(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int) {
    CircularProgressIndicator(modifier, color(color), Dp(strokeWidth), color(trackColor), strokeCap(strokeCap))
}
