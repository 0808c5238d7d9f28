package app.expiration

/**
 * The help the trade room gives on an expirable option: the lowest and highest level the price is
 * hinted to move to ([minHelpDirection], [maxHelpDirection]); each null when there is no hint.
 */
data class HelpUserCoreData(val minHelpDirection: Double?, val maxHelpDirection: Double?)
