package assetinfo

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport

/** Whether positions on the asset carry a swap (a fee for holding them overnight). */
fun Asset.swapAvailable(): Boolean = this is HasRolloverSupport && rolloverCommission(1.0) != null
