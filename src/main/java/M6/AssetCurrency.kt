package M6

import com.quavenor.core.microservices.trading.response.asset.Asset

/** The currency the asset's quantity is counted in: its first (base) currency's name. */
fun Asset.currencyOf(): String = currencyLeft
