/*
 * Adapts one stored Kotlin function to both the Predicate and Mapper interfaces, so a single
 * lambda can be passed wherever either shape is expected. The kind field is set at construction,
 * but in the code shown every kind value reaches the same call: apply returns whatever the
 * function returns, and test casts that result to Boolean. No state is shared beyond the two
 * constructor values, and neither method needs to be called before the other.
 */
package app.callbacks4

import functions.Mapper
import functions.Predicate

/**
 * The function and kind are fixed for the life of the instance.
 */
class ChainedMapper(val function: Function1<Any?, Any?>, val kind: Int) : Predicate<Any?>,
    Mapper<Any?, Any?> {
    /**
     * Each branch, including kind 12 and the else branch, returns function.invoke(value)
     * unchanged, so a kind of 0, 10 or any unlisted number gives the same result as kind 1.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            1 -> {
                ((value).let { function.invoke(value) })
            }
            2 -> {
                ((value).let { function.invoke(value) })
            }
            3 -> {
                ((value).let { function.invoke(value) })
            }
            4 -> {
                ((value).let { function.invoke(value) })
            }
            5 -> {
                ((value).let { function.invoke(value) })
            }
            6 -> {
                ((value).let { function.invoke(value) })
            }
            7 -> {
                ((value).let { function.invoke(value) })
            }
            8 -> {
                ((value).let { function.invoke(value) })
            }
            9 -> {
                ((value).let { function.invoke(value) })
            }
            11 -> {
                ((value).let { function.invoke(value) })
            }
            12 -> {
                function.invoke(value)
            }
            13 -> {
                ((value).let { function.invoke(value) })
            }
            14 -> {
                ((value).let { function.invoke(value) })
            }
            15 -> {
                ((value).let { function.invoke(value) })
            }
            16 -> {
                ((value).let { function.invoke(value) })
            }
            17 -> {
                ((value).let { function.invoke(value) })
            }
            18 -> {
                ((value).let { function.invoke(value) })
            }
            19 -> {
                ((value).let { function.invoke(value) })
            }
            else -> { 
                ((value).let { function.invoke(value) })
            }
        }
    }

    /**
     * The function must return a non-null Boolean; any other result, including null, fails the
     * cast and throws instead of returning false.
     */
    override fun test(value: Any?): Boolean {
        return when (kind) {
            0 -> function.invoke(value) as Boolean // Predicate#test()
            else -> function.invoke(value) as Boolean // Predicate#test()
        }
    }
}
