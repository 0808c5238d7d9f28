/*
 * Maps any throwable to false, whatever the error.
 */
package deposit.warning

class ErrorToFalseChecker : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean = false
}
