/*
 * Decides whether a press should be held back, waits if so, then emits a snapshot of the press
 * position and stores it on the node.
 */
package app.tasks

import android.view.ViewGroup
import androidx.compose.ui.node.requireView
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.foundation.interaction.MutableInteractionSource as Owner
import app.events.Snapshot
import app.pointer.PointerKey
import kotlinx.coroutines.delay

object PressDelayTask {
    suspend fun run(
        view: PressNode,
        position: Long,
        owner: Owner
    ) {
        val pressInteraction =
            PointerKey.key

        // Stops at the first matching ancestor that asks for a delay
        var ancestorHasInvalidation = false
        view.traverseAncestors(pressInteraction) {
            // Once an ancestor asks for a delay, the lambda returns false and the traversal ends.
            ancestorHasInvalidation = ancestorHasInvalidation || (it as PointerKey).delayed
            !ancestorHasInvalidation
        }

        // Parent views are only consulted when no ancestor already asked for the delay
        val parentShouldDelayChildPress =
            !ancestorHasInvalidation &&
                generateSequence(view.requireView().parent) { it.parent }
                    .takeWhile { it is ViewGroup }
                    .any { (it as ViewGroup).shouldDelayChildPressedState() }

        // The wait length comes from PressTiming; with no delaying ancestor or parent, the
        // snapshot is emitted at once.
        if (ancestorHasInvalidation || parentShouldDelayChildPress) {
            delay(PressTiming.delayMs)
        }

        val snapshot = Snapshot(position)

        owner.emit(snapshot)
        // The snapshot is stored on the node only after it has been emitted.
        view.job = snapshot
    }
}
