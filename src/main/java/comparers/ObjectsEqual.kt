package comparers

import io.reactivex.functions.BiPredicate

/** Compares two values of a stream by equals; [DEFAULT] is the comparer the streams share. */
class ObjectsEqual : BiPredicate<Any?, Any?> {
    override fun test(t1: Any?, t2: Any?): Boolean = t1 == t2

    companion object {
        @JvmField
        val DEFAULT = ObjectsEqual()
    }
}
