/*
 * Maps every Throwable to false, whatever its type or message.
 */
package portfolio.support

class ErrorToFalse : Function1<Throwable, Boolean> {
    override fun invoke(throwable: Throwable): Boolean = false
}
