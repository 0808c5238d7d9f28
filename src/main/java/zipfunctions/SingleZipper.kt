package zipfunctions

import io.reactivex.functions.BiFunction

/** Zips two results into a [Pair], the first source's result first. */
class SingleZipper private constructor() : BiFunction<Any, Any, Pair<Any, Any>> {

    override fun apply(first: Any, second: Any): Pair<Any, Any> = Pair(first, second)

    companion object {
        /** The one [SingleZipper]. */
        @JvmField
        val INSTANCE = SingleZipper()
    }
}
