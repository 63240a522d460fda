package app.tasks

import app.events.Owner
import app.events.Request

object ProfileLoader {
    suspend fun load(owner: Owner, request: Request) {
        owner.emit(request)
    }
}
