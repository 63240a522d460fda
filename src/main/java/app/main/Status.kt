/*
 * Models the subscription fetch as four cases that a when can match exhaustively; @JvmField makes
 * count and message plain fields for Java.
 */
package app.main

/** Subscription fetch status: idle, updating, done with the node count, or failed with a message. */
sealed class Status {
    object IDLE : Status()
    object UPDATING : Status()
    data class DONE(@JvmField val count: Int) : Status()
    data class ERROR(@JvmField val message: String) : Status()
}
