/*
 * Error fallback that turns any throwable into false and drops the error.
 */
package app.sybefen.verify

class ReturnFalseOnError : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean {
        return false
    }
}
