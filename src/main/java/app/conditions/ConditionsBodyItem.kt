package app.conditions

import app.assets.AssetConditions
import app.market.AssetDetails

/** The row of an asset's trading [conditions] in its conditions list, for [asset]. */
data class ConditionsBodyItem(val conditions: AssetConditions, val asset: AssetDetails) : ConditionsItem
