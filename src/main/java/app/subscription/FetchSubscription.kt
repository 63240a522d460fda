package app.subscription

/**
 * The subscription fetch as MainViewModel calls it: runs FetchSubscriptionAction's body at once
 * (it never suspends) and returns the node count. Blocking; call it off the main thread.
 */
fun FetchSubscriptionAction(url: String): Int =
    FetchSubscriptionAction(url, null).fetchSubscription(Unit) as Int
