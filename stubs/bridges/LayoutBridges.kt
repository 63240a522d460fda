// Compat bridges: plain-parameter Kotlin forms of real Compose layout and foundation functions whose
// JVM names Java cannot write (Dp, Color parameters), and the one MeasurePolicy wrapper type.
package bridges

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

fun layoutPadding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    m.padding(start.dp, top.dp, end.dp, bottom.dp)

fun layoutPadding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)

fun layoutHeight(m: Modifier, dp: Float): Modifier = m.height(dp.dp)

fun layoutWidth(m: Modifier, dp: Float): Modifier = m.width(dp.dp)

fun layoutSize(m: Modifier, dp: Float): Modifier = m.size(dp.dp)

fun layoutBackground(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

fun layoutClickable(m: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit): Modifier =
    m.clickable(enabled = enabled, onClickLabel = label, onClick = onClick)

fun layoutVerticalScroll(m: Modifier, state: ScrollState): Modifier = m.verticalScroll(state)

fun spacedBy(dp: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dp.dp)

fun roundedCorner(dp: Float): RoundedCornerShape = RoundedCornerShape(dp.dp)

/** KeyboardOptions with the given raw KeyboardType and ImeAction values (a value class hashes as its Int). */
fun keyboardOptions(type: Int, ime: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number,
        KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword,
        KeyboardType.Decimal).first { it.hashCode() == type },
    imeAction = listOf(ImeAction.Unspecified, ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search,
        ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done).first { it.hashCode() == ime },
)

/** TextStyle with a packed Color and a packed TextUnit (type in the high 32 bits: 1 = Sp, 2 = Em, else unspecified). */
fun textStyle(color: Long, fontSize: Long): TextStyle = TextStyle(
    color = Color(color.toULong()),
    fontSize = when (fontSize ushr 32) {
        1L -> TextUnit(Float.fromBits(fontSize.toInt()), TextUnitType.Sp)
        2L -> TextUnit(Float.fromBits(fontSize.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    },
)

/** A real MeasurePolicy seen under every measure-policy type name the first commit declares. */
class MeasurePolicyRef(val real: MeasurePolicy) : MeasurePolicy by real, r.U_2, r.t_2, m0.D_2, layout.RowPolicy,
    layout.ColumnPolicy, layoutcore.RowPolicy, layoutcore.ColumnPolicy, measure.LayoutPolicy {
    override fun equals(other: Any?): Boolean = other is MeasurePolicyRef && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

fun policyRef(real: MeasurePolicy): MeasurePolicyRef = real as? MeasurePolicyRef ?: MeasurePolicyRef(real)
