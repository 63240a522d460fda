/*
 * Stops the given service through ServiceControl, passing null as the second argument.
 */
package app.tasks

import app.links.ServiceControl

object ServiceStopper {
    suspend fun stop(service: ServiceHost) {
        ServiceControl.stopService(service, null)
    }
}
