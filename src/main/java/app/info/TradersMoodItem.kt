package app.info

/** The traders' mood row of an asset's info: the share of traders who bet on a rise ([mood]), and whether the asset is an option. */
data class TradersMoodItem(val mood: Double, val isOption: Boolean)
