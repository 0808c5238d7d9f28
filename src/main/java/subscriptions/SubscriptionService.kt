package subscriptions

/** The user's subscriptions to the server's events. */
interface SubscriptionService
