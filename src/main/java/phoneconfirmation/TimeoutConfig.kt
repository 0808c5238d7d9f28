/*
 * Holds the fixed resend delay of 1000 milliseconds, read by the ViewModel and the verifiers.
 */
package phoneconfirmation

import java.util.concurrent.TimeUnit

class TimeoutConfig {
    private val defaultUnit = TimeUnit.MILLISECONDS

    val timeoutValue = 1000L
    val timeoutUnit = defaultUnit
}
