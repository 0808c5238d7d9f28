package actions

import android.util.Log
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

/** Logs a stream's error under the details screen's tag with [message]; [kind] only named the caller's concrete handler. */
class ErrorLogger(@JvmField val message: String, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Log.e(PortfolioDetailsViewModel.TAG, message, error as Throwable)
    }
}
