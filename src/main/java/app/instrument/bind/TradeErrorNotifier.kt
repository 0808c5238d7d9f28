package app.instrument.bind

import androidx.core.content.ContextCompat
import app.notifications.ErrorNotification
import app.notifications.display.ErrorDisplayer
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.connect.bus.CommandException
import com.quavenor.portfolio.TradeErrorResourcesImpl

object TradeErrorNotifier {

    /**
     * Any error, including null, produces a notification; the title is always the common platform
     * error string.
     */
    /**
     * The same notification for a deal made on [target] (the asset traded or the screen's context),
     * worded as for a single-currency deal.
     */
    @JvmStatic
    fun showTradeError(error: Throwable?, target: Any?) = showTradeError(error, false)

    @JvmStatic
    fun showTradeError(error: Throwable?, isMultiCurrency: Boolean) {
        val title = CoreServices.getString(R.string.error_platform_common)
        // The color comes from a fixed resource id, resolved against the application context
        // rather than a caller's.
        val color = ContextCompat.getColor(CoreServices.application(), 2131101598)
        // Only protocol errors carried by a command failure have a type code.
        val protocolError = (error as? CommandException)?.error as? ProtocolError
        val message = TradeErrorResourcesImpl().getErrorMessage(isMultiCurrency, protocolError?.type)
        ErrorDisplayer.showError(ErrorNotification(color, message, title, false))
    }
}
