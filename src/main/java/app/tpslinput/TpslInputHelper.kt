package app.tpslinput

import androidx.lifecycle.LiveData
import com.quavenor.tpsl.TpslValues

/** The texts of the take-profit and stop-loss inputs: the levels held now, written by [formatter]. */
class TpslInputHelper(
    val takeProfit: LiveData<TpslValues?>,
    val stopLoss: LiveData<TpslValues?>,
    val formatter: TpslFormatter,
) {
    fun takeProfitText(): String = formatter.format(takeProfit.value)

    fun stopLossText(): String = formatter.format(stopLoss.value)
}
