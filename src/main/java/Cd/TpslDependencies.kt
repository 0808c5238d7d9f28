package Cd

import com.quavenor.R

/**
 * What the TP/SL component takes besides the app's component: the delegate of the block's kind
 * (take profit or stop loss).
 */
class TpslDependencies {

    /** The delegate of the take profit block when [isTakeProfit], else of the stop loss block. */
    fun tpslDelegate(isTakeProfit: Boolean): TpslDelegate =
        if (isTakeProfit) TakeProfit else StopLoss

    private object TakeProfit : TpslDelegate {
        override val helpTextRes: Int = R.string.close_reason_take_profit
    }

    private object StopLoss : TpslDelegate {
        override val helpTextRes: Int = R.string.close_reason_stop_loss
    }
}
