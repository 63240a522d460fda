// Stand-in: builds the press interaction (PressInteraction.Press) at a packed Offset position (x high, y low).
package app.events

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

fun Snapshot(position: Long): PressInteraction.Press =
    PressInteraction.Press(Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))
