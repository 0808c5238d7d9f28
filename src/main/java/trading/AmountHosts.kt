package trading

import com.quavenor.core.rx.DisposableStateHost

/** The host of the subscriptions that follow the amount a user enters. */
interface AmountListener : DisposableStateHost

/** The host of the subscriptions that give the amount its value. */
interface AmountSource : DisposableStateHost

/** The host of the subscriptions that check an entered amount. */
interface InputValidator : DisposableStateHost
