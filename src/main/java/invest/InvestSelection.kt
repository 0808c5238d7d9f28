package invest

import com.quavenor.core.microservices.trading.response.asset.Asset

/** What is chosen on the invest panel: the [asset] the user invests in. */
data class InvestSelection(val asset: Asset)
