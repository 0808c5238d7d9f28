package push

import app.portfolio.items.Item
import app.portfolio.items.PositionGroupKey
import app.portfolio.items.PositionItem
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.portfolio.position.Position

/**
 * Makes the group row ([Item]) of a list of [kind] from the positions of one group, with the
 * group's asset taken from [assets] by id and the balance [currency]; a group whose asset is not
 * in [assets] gives null. [useCase] is the use case that the list's positions come from.
 */
class GroupMapper(
    val assets: Map<*, *>,
    val currency: Currency,
    val kind: Int,
    val useCase: OptionsUseCase,
) : (Map.Entry<PositionGroupKey, List<*>>) -> Item? {

    override fun invoke(group: Map.Entry<PositionGroupKey, List<*>>): Item? {
        val asset = assets[group.key.assetId] as? Asset ?: return null
        val children = group.value.map { PositionItem(it as Position) }
        return Item(group.key, asset, currency, kind, children)
    }
}
