/*
 * Holds the Compose bodies for Java-facing helpers, taking colours as packed Long values and sizes
 * as dp floats and converting them at the edge. Project bodies are opaque Any values run through
 * ServiceControl's cast helpers with the current composer wrapped by G.p_2.wrap. CardBox and
 * UiParts share CardOf, so every card has the same white rounded frame, padding and full width. A
 * null modifier or click handler selects a default, and for cards it also selects between the
 * clickable and the plain Card overload.
 */
package app.links

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.ThemeColors

// The bodies of ServiceControl's and CommonWidgets' composables, with plain parameters
// (colours as packed longs, sizes as dp floats) so that Java can call them.

/** A packed colour long as a boxed Color, for Java fields read by Kotlin as Color. */
fun boxColor(value: Long): Any = Color(value.toULong())

/**
 * The same conversion typed as Color; toULong keeps every bit, so a negative packed Long keeps its
 * colour.
 */
private fun color(value: Long) = Color(value.toULong())

/** Runs a project composable body (a Function2 of composer and changed flags). */
@Composable
fun RunBody(body: Any) {
    ServiceControl.runBody(body, G.p_2.wrap(currentComposer))
}

@Composable
fun SectionTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(bottom = 8.dp),
        color = ThemeColors.TextPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun SectionHeader(title: String, icon: Any?, onClick: (() -> Unit)?) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the free width, which pushes the icon to the row's end.
        Text(
            title,
            Modifier.weight(1f),
            color = ThemeColors.TextPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // With no icon there is no button; with an icon but no onClick, the icon shows but takes
        // no clicks.
        if (icon != null) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(enabled = onClick != null) { onClick?.invoke() }
                    .padding(6.dp)
            ) {
                RunBody(icon)
            }
        }
    }
}

@Composable
fun CardBox(modifier: Modifier?, elevation: Float, onClick: (() -> Unit)?, content: Any) {
    CardOf(modifier, elevation, onClick) { RunCardBody(content) }
}

@Composable
fun CardOf(modifier: Modifier?, elevation: Float, onClick: (() -> Unit)?, content: @Composable ColumnScope.() -> Unit) {
    // A null modifier starts from Modifier; full width and the 16/6 dp outer padding are added
    // after the caller's chain.
    val cardModifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
    val shape = RoundedCornerShape(16.dp)
    val colors = CardDefaults.cardColors(containerColor = Color.White)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation.dp)
    val body: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(16.dp), content = content)
    }
    // Material3 has separate clickable and plain Card overloads, so a null onClick picks the plain
    // one and the card takes no clicks.
    if (onClick != null) {
        Card(onClick, cardModifier, shape = shape, colors = colors, elevation = cardElevation, content = body)
    } else {
        Card(cardModifier, shape = shape, colors = colors, elevation = cardElevation, content = body)
    }
}

@Composable
fun Badge(text: String, textColor: Long, background: Long) {
    // Clipping before the background rounds the background to 6 dp corners.
    Text(
        text,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color(background), RectangleShape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = color(textColor),
        fontSize = 11.sp
    )
}

@Composable
fun ProgressBar(progress: Float, modifier: Modifier?, height: Float, trackColor: Long, barColor: Long) {
    // A corner radius of half the height gives round ends: a 6 dp bar gets 3 dp corners.
    Box(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .height(height.dp)
            .clip(RoundedCornerShape((height / 2).dp))
            .background(color(trackColor), RectangleShape)
    ) {
        // fillMaxWidth rejects fractions outside 0..1, so progress is clamped: 1.4 draws a full
        // bar and -0.2 an empty one.
        Box(
            Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .fillMaxHeight()
                .background(color(barColor), RectangleShape)
        )
    }
}

/** Placeholder art: one solid round shape of the given size and colour, and the word, if any, of its button. */
@Composable
fun IconShape(size: Float, shapeColor: Long, word: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The shape is a filled circle of size dp; a word, if there is one, follows a 4 dp gap in
        // the same colour at 13 sp.
        Box(Modifier.size(size.dp).background(color(shapeColor), CircleShape))
        if (word != null) {
            Spacer(Modifier.width(4.dp))
            Text(word, color = color(shapeColor), fontSize = 13.sp)
        }
    }
}

/** An icon drawn on a size-dp canvas by one of the first commit's draw lambdas (PathDrawer). */
@Composable
fun DrawnIcon(size: Float, drawer: Function1<Any?, Any?>) {
    Spacer(androidx.compose.ui.draw.a_2.a(Modifier.size(size.dp), drawer))
}

/**
 * width is in dp, and the colour is unpacked in the same way as color.
 */
fun borderOf(modifier: Modifier, width: Float, borderColor: Long, shape: Shape): Modifier =
    modifier.border(width.dp, color(borderColor), shape)

/** Runs a project card body (a Function3 of the ColumnScope, composer and changed flags) in this column. */
@Composable
fun ColumnScope.RunCardBody(body: Any) {
    // This ColumnScope is passed to the body as its scope argument, so its column children are
    // placed in this column.
    ServiceControl.runCardBody(body, this, G.p_2.wrap(currentComposer))
}

/** A settings row: the label, which opens its page when enabled. */
@Composable
fun SettingRowView(label: String, enabled: Boolean, enter: (() -> Unit)?) {
    // The row is clickable only when enabled and enter is non-null; a disabled row uses the hint
    // colour.
    Text(
        label,
        Modifier.fillMaxWidth().clickable(enabled = enabled && enter != null) { enter?.invoke() }.padding(vertical = 12.dp),
        color = if (enabled) ThemeColors.TextPrimary else ThemeColors.TextHint,
        fontSize = 14.sp
    )
}
