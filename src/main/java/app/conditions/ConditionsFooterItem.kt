package app.conditions

import app.market.AssetDetails

/** The last row of an asset's trading conditions list, about the [asset] as a whole. */
data class ConditionsFooterItem(val asset: AssetDetails) : ConditionsItem
