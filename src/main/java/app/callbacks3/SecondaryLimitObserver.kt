package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import tpsl.TpslValue

/**
 * Observes the loss limit that may be set (in the account's currency) and puts into [result] the
 * loss limit worked out from it and the latest (input, current value) pair in [combined].
 */
class SecondaryLimitObserver(
    @JvmField val result: MediatorLiveData<Any?>,
    @JvmField val limitData: LiveData<Any?>,
    @JvmField val combined: LiveData<Any?>,
) : (Any?) -> Unit {

    override fun invoke(limit: Any?) {
        result.value = lossLimit(TPSLKind.PNL, limit, combined.value)
    }

    companion object {

        /**
         * The loss limit in [kind] units: the typed value, or the current one while nothing is
         * typed, kept within [limit] when a limit is known; unset when there is no value.
         */
        @JvmStatic
        fun lossLimit(kind: TPSLKind, limit: Any?, inputAndCurrent: Any?): TpslValue {
            val pair = inputAndCurrent as? Pair<*, *>
            val amount = amountOf(pair?.first) ?: amountOf(pair?.second) ?: return TpslValue()
            val max = amountOf(limit)
            return TpslValue(kind, if (max != null && amount > max) max else amount)
        }

        /** A typed or held value read as a number; null when it is none. */
        private fun amountOf(value: Any?): Double? = when (value) {
            is Number -> value.toDouble()
            is CharSequence -> value.toString().toDoubleOrNull()
            is TpslValue -> value.value
            else -> null
        }
    }
}
