package app.tasks

import app.events.Owner
import app.events.Profile

object ProfileUnloader {
    suspend fun unload(owner: Owner, request: Profile) {
        owner.emit(request)
    }
}
