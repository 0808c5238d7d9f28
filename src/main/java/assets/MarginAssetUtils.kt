package assets

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import java.math.BigDecimal

object MarginAssetUtils {
    /**
     * The digits after the point that the asset's quantities have: those of its quantity step.
     * For example, a step of 0.01 gives 2 and a step of 1 gives 0.
     */
    @JvmStatic
    fun quantityPrecision(asset: MarginAsset): Int =
        maxOf(BigDecimal.valueOf(asset.qtyStep).stripTrailingZeros().scale(), 0)
}
