package amountfunds

import com.quavenor.core.microservices.risks.response.Exposure

/**
 * The money side of the amount calculator: the deal's [exposure], the preset amounts offered, what
 * the balance has available for the instrument ([balance]) and the largest deal allowed.
 */
data class FundsState(
    val exposure: Exposure? = null,
    val presets: List<Double> = emptyList(),
    val balance: Double = 0.0,
    val maxDealAmount: Double = 0.0,
) {
    companion object {
        /**
         * The compiled default-argument form of [copy] that the funds error handler calls: bit i of
         * [mask] set keeps [state]'s field i (balance, maxDealAmount, a flag this state lacks,
         * exposure, presets), else the given value is taken. Its mask 1023 keeps every field.
         */
        @JvmStatic
        fun copyState(state: FundsState, balance: Double, maxDealAmount: Double, flag: Boolean, exposure: Exposure?, presets: List<Double>?, extra: Any?, mask: Int): FundsState =
            state.copy(
                balance = if (mask and 1 != 0) state.balance else balance,
                maxDealAmount = if (mask and 2 != 0) state.maxDealAmount else maxDealAmount,
                exposure = if (mask and 8 != 0) state.exposure else exposure,
                presets = if (mask and 16 != 0 || presets == null) state.presets else presets,
            )
    }
}
