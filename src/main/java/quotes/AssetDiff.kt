package quotes

import com.quavenor.core.microservices.configuration.response.Currency

/** How an asset's price moved: by [price] and by [percent], shown in [currency]. */
data class AssetDiff(val price: Double, val percent: Double, val currency: Currency)
