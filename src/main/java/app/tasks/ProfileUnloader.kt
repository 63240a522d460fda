/*
 * Emits the given interaction to the source, with no other step around the emit.
 */
package app.tasks

import androidx.compose.foundation.interaction.MutableInteractionSource as Owner
import androidx.compose.foundation.interaction.Interaction as Profile

object ProfileUnloader {
    suspend fun unload(owner: Owner, request: Profile) {
        owner.emit(request)
    }
}
