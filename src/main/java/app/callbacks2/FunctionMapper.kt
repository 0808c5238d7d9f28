/*
 * Wraps a one-argument function as a Mapper and Predicate. Apply casts it to the interface that
 * kind selects. Test ignores kind, always treats the function as an EventHandlerFunction, and
 * requires a Boolean result.
 */
package app.callbacks2

import app.zenmerio.lambdas.EventHandlerFunction
import app.functions.Mapper
import app.functions.Predicate
import app.lambdas.Converter

/**
 * Adapts a Kotlin function to the mapper and predicate interfaces;
 * [kind] selects which function type [function] is invoked as.
 */
class FunctionMapper(val function: Function1<Any?, Any?>, val kind: Int) : Mapper, Predicate {

    override fun test(arg1: Any): Boolean = (function as EventHandlerFunction).invoke(arg1) as Boolean

    /**
     * Kinds 0, 1, 5 and 6 all require a SwitchFunction1. Values outside 0 to 9 fall through to
     * EventHandlerFunction.
     */
    override fun apply(arg: Any): Any? {
        return when (kind) {
            3 -> (function as EventHandlerFunction).invoke(arg)
            2 -> (function as EventHandlerFunction).invoke(arg)
            9 -> (function as EventHandlerFunction).invoke(arg)
            4 -> (function as Converter).invoke(arg)
            // Kind 8 calls the function as the plain Function1 it was built with, without any
            // cast.
            8 -> function.invoke(arg)
            5 -> (function as SwitchFunction1).invoke(arg)
            6 -> (function as SwitchFunction1).invoke(arg)
            0 -> (function as SwitchFunction1).invoke(arg)
            1 -> (function as SwitchFunction1).invoke(arg)
            7 -> (function as ActionHandler).invoke(arg)
            else -> (function as EventHandlerFunction).invoke(arg)
        }
    }
}
