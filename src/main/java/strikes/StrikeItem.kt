package strikes

import com.quavenor.core.microservices.trading.response.instrument.Strike

/** One row of the strike list: the strike, its formatted value, and whether it is the selected one. */
data class StrikeItem(val strike: Strike, val text: CharSequence, val selected: Boolean)
