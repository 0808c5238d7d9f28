package app.contracts

import io.reactivex.Flowable

/** Shows messages to the user, and gives them out to whoever displays them. */
interface MessageShower {
    fun show(message: String)

    fun observeMessages(): Flowable<String>
}

/** A one-off boolean event of the trading screen. */
interface BooleanEventProvider

/** A boolean flag of the trading screen. */
interface BooleanFlagProvider

/** The pending (limit) price chosen on the trading screen. */
interface PendingPriceProvider
