package callbacks

import app.deposit.navigation.FragmentActions
import io.reactivex.functions.Consumer

/**
 * A success callback of a server answer: the answer goes through
 * [FragmentActions] of the same [kind] (9: the exchange-rate answer, noted in the log).
 */
class ResponseCallbacks(@JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        FragmentActions(kind).invoke(value)
    }
}
