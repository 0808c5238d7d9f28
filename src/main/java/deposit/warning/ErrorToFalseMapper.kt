/*
 * Turns every error into false and ignores the throwable itself.
 */
package deposit.warning

class ErrorToFalseMapper : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean = false
}
