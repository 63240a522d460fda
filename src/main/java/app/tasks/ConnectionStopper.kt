package app.tasks

import app.events.Item
import app.events.Owner
import kotlinx.coroutines.DisposableHandle

object ConnectionStopper {

    suspend fun stop(owner: Owner, item: Item, disposable: DisposableHandle?) {
        // Emitted before disposing; a null handle only skips disposal.
        owner.emit(item)
        disposable?.dispose()
    }
}
