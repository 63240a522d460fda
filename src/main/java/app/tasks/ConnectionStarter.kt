/*
 * Applies each collected connection status to the owner, skipping a status identical by reference
 * to the last one.
 */
package app.tasks

object ConnectionStarter {

    suspend fun start(owner: StatusOwner) {
        var last: ConnectionStatus? = null

        owner.connection.statuses.collect { status ->
            if (status === last) return@collect
            last = status
            owner.applyStatus(status)
        }
    }
}
