/*
 * Declares the deposit dependencies: an event source carrying a router, plus methods and limits
 * sources.
 */
package app.ui.callbacks2

import payment.LimitsSource
import payment.MethodsSource

interface DepositComponent {

    val events: DepositEventSource
    val methodsSource: MethodsSource
    val limitsSource: LimitsSource

}
