/*
 * Awaits a signal, then loops: if the owner has a job, waits one frame and disposes it, then
 * awaits the next signal.
 */
package app.tasks

import androidx.compose.runtime.withFrameMillis

object TouchCollector {

    suspend fun collect(owner: FrameOwner) {
        owner.waiter?.receive()

        while (true) {
            if (owner.job != null) {
                withFrameMillis { }

                val job = owner.job as FrameHandleImpl?
                job?.dispose()
            }

            owner.waiter?.receive()
        }
    }
}
