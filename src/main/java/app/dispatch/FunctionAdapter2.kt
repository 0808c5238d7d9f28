/*
 * Lets a SwitchAction act as a Mapper by passing each input straight to its invoke and returning
 * its result.
 */
package app.dispatch

import functions.Mapper

class FunctionAdapter2(
    private val function: SwitchAction
) : Mapper<Any?, Any?> {
    override fun apply(
        p1: Any?
    ): Any? {
        return function.invoke(p1)
    }
}
