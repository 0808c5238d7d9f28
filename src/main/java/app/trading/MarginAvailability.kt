package app.trading

import com.quavenor.core.features.marginal.MarginTradingUi

/** Whether margin trading is open to the user ([isAvailable]) and the interface it shows in ([uiState]). */
data class MarginAvailability(val isAvailable: Boolean, val uiState: MarginTradingUi.State)
