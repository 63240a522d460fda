/*
 * Emits the given request interaction to the source and suspends until the emit returns.
 */
package app.tasks

import androidx.compose.foundation.interaction.MutableInteractionSource as Owner
import androidx.compose.foundation.interaction.Interaction as Request

object ProfileLoader {
    suspend fun load(owner: Owner, request: Request) {
        owner.emit(request)
    }
}
