/*
 * Turns any Throwable into false, so an error becomes a plain negative result.
 */
package app.milalor

class ErrorToFalseMapper : Function1<Throwable, Boolean> {
    override fun invoke(t: Throwable): Boolean = false
}
