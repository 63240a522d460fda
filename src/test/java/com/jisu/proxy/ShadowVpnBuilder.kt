/*
 * Replaces VpnService.Builder in Robolectric tests with a recorder. Each add call appends its
 * argument to a shared list and returns the real builder so calls still chain. establish hands
 * back the read end of a pipe as the TUN. The lists and the gate live in the companion, shared
 * across tests and threads, so reset must run between tests.
 */
package com.jisu.proxy

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Test shadow of VpnService.Builder (Robolectric has none): records what the app adds and gives
 * establish() one end of a pipe as the TUN. The real add* methods need Android's
 * InetAddress.parseNumericAddress and a package manager.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    fun addAddress(address: String, prefix: Int): VpnService.Builder = builder.also { addresses += "$address/$prefix" }

    @Implementation
    fun addRoute(address: String, prefix: Int): VpnService.Builder = builder.also { routes += "$address/$prefix" }

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = builder.also { dnsServers += address }

    @Implementation
    fun addDisallowedApplication(packageName: String): VpnService.Builder = builder.also { disallowed += packageName }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        // A null gate skips the wait. The ten-second await's result is ignored, so establish
        // continues anyway.
        gate?.await(10, TimeUnit.SECONDS)
        val pipe = ParcelFileDescriptor.createPipe()
        // Closing the write end makes reads on the returned end hit end of stream rather than
        // block.
        pipe[1].close()
        return pipe[0].also { tuns += it }
    }

    companion object {
        /**
         * Copy-on-write lists, since the service may record from a thread other than the test's.
         */
        val addresses = CopyOnWriteArrayList<String>()
        val routes = CopyOnWriteArrayList<String>()
        val dnsServers = CopyOnWriteArrayList<String>()
        val disallowed = CopyOnWriteArrayList<String>()
        val tuns = CopyOnWriteArrayList<ParcelFileDescriptor>()

        /** When set, establish() waits for it, holding the start in CONNECTING. */
        @Volatile
        var gate: CountDownLatch? = null

        fun reset() {
            listOf(addresses, routes, dnsServers, disallowed, tuns).forEach { it.clear() }
            gate = null
        }
    }
}
