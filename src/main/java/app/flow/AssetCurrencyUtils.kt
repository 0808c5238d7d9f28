package app.flow

import assets.MarginAssetUtils
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset

/** The number formats of an asset's quotes. */
object AssetCurrencyUtils {
    /** Digits after the point in the asset's quotes. */
    @JvmStatic
    fun getPrecision(asset: Asset): Int = asset.precision

    @JvmStatic
    fun precisionOf(asset: Asset): Int = getPrecision(asset)

    @JvmStatic
    fun countPrecision(asset: Asset): Int = getPrecision(asset)

    /**
     * The currency that a quantity of [asset] is counted in: its base (left) currency, written
     * after the number, with the digits of the asset's quantity step.
     */
    @JvmStatic
    fun currency(asset: MarginAsset): Currency = Currency(
        name = asset.currencyLeft,
        mask = if (asset.currencyLeft.isEmpty()) "%s" else "%s " + asset.currencyLeft,
        precision = MarginAssetUtils.quantityPrecision(asset),
    )
}
