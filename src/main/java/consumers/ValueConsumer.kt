package consumers

import androidx.lifecycle.MutableLiveData

/**
 * Hands each value to [function], whatever its [kind]: the kind only named the function's concrete
 * class. A [MutableLiveData] as [function] is posted the value. Serves both as an Rx consumer and as
 * a Kotlin callback (RxKotlin's subscribeBy).
 */
class ValueConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any>, (Any?) -> Unit {
    override fun accept(t: Any) {
        invoke(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?) {
        val function = function
        if (function is MutableLiveData<*>) {
            (function as MutableLiveData<Any?>).postValue(t)
        } else {
            (function as (Any?) -> Any?).invoke(t)
        }
    }
}
