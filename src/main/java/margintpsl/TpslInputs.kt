package margintpsl

import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslValues

/** The take profit and stop loss a TP/SL dialog starts from: the levels of [params]. */
data class TpslInputs(val params: MarginTpslViewModel.TpslChange) {
    val takeProfit: TpslValues? get() = params.takeProfit
    val stopLoss: TpslValues? get() = params.stopLoss
}
