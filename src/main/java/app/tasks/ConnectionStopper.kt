/*
 * Emits the interaction to the source first, then disposes the handle if one was given.
 */
package app.tasks

import androidx.compose.foundation.interaction.Interaction as Item
import androidx.compose.foundation.interaction.MutableInteractionSource as Owner
import kotlinx.coroutines.DisposableHandle

object ConnectionStopper {

    suspend fun stop(owner: Owner, item: Item, disposable: DisposableHandle?) {
        owner.emit(item)
        disposable?.dispose()
    }
}
