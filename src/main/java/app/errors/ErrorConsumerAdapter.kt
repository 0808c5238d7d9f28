package app.errors

/** An Rx error consumer that hands each error to the function it wraps, as [emailconfirm.ErrorConsumerAdapter]. */
typealias ErrorConsumerAdapter = emailconfirm.ErrorConsumerAdapter
