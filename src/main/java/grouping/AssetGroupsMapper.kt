package grouping

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * Joins the portfolio service's totals by group of assets ([AssetsState]) with what a list needs to
 * show them: kind 0 (for the portfolio list, [target] being its view model) gives an [AssetGroups]
 * with the user's [currency], which the totals are shown in, and the assets of each instrument type
 * ([assets], keyed by the type's id).
 */
class AssetGroupsMapper(
    @JvmField val target: Any,
    @JvmField val currency: Currency,
    @JvmField val assets: Map<Int, Set<Asset>>,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        else -> AssetGroups(value as AssetsState, currency, assets)
    }

    /** The totals by group ([state]) with the [currency] they are shown in and the [assets] by instrument type id. */
    data class AssetGroups(
        val state: AssetsState,
        val currency: Currency,
        val assets: Map<Int, Set<Asset>>
    )
}
