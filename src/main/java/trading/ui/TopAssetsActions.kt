/*
 * Contract for loading top assets by id and for turning on default indicators.
 */
package trading.ui

interface TopAssetsActions {
    fun loadAssetsById(ids: LongArray)

    fun enableIndicators()
}
