/*
 * Maps every `Throwable` to an empty string, discarding the error itself.
 */
package ui.lambdas

class ThrowableToEmptyString : Function1<Throwable, String> {
    override fun invoke(t: Throwable): String = ""
}
