/*
 * Maps any Throwable to an empty list and discards the error itself.
 */
package app.functions8

class ErrorToEmptyList: Function1<Throwable, List<*>> {

    override fun invoke(throwable: Throwable) = emptyList<Any>()
}
