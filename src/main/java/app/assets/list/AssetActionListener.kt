/*
 * Receives an asset row's clicks; isAlertAvailable decides whether the row's alert button is
 * offered.
 */
package app.assets.list

import callbacks.AssetListItem

interface AssetActionListener {
    fun isAlertAvailable(): Boolean

    fun onInfoClick(assetItem: AssetListItem)

    fun onDetailsClick(assetItem: AssetListItem)

    fun onTradeClick(assetItem: AssetListItem)

    fun onAlertClick(assetItem: AssetListItem)
}
