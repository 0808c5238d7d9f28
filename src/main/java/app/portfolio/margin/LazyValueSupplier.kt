package app.portfolio.margin

import app.lambda.requireHostActivity
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.portfolio.details.PortfolioDetailsFragment

/** Supplies a value chosen by [type]: the host window's decor view or an asset setting value. */
class LazyValueSupplier(private val target: Any?, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            // Type 0 needs a PortfolioDetailsFragment with a host activity. Any other type needs
            // an AssetSetting.
            0 -> (target as PortfolioDetailsFragment).requireHostActivity().window.decorView
            else -> AssetSettingResult.AssetSetting.resolveValue(target as AssetSettingResult.AssetSetting)
        }
    }
}
