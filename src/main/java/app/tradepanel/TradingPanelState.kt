package app.tradepanel

import com.quavenor.core.microservices.risks.response.Exposure

/** The trading panel's state: the user's [exposure] on the asset, null while it is not known. */
data class TradingPanelState(
    val exposure: Exposure? = null,
)
