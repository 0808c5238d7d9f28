package actions

import android.util.Log
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

/** Logs an error of the take profit / stop loss details; [kind] only named the caller's concrete handler. */
class TpslErrorHandler(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Log.e(PortfolioDetailsViewModel.TAG, "tpsl click", error as Throwable)
    }
}
