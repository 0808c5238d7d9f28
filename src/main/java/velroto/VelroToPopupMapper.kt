/*
 * Builds the content of the order settings popup from its state. A create state yields a title, an
 * icon and five labelled rows: asset type, asset, direction, valid-until time and creation time.
 * An update state yields only the update title and the icon, with no rows. In the direction row,
 * the label and colour come from isCallDirection.
 */
package velroto

import assetformat.AssetFormatter
import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.util.DateFormatUtils
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import instrument.InstrumentTypeLabels
import popupinfo.PopupContent
import popupinfo.PopupRow

class VelroToPopupMapper : SettingsMapper {
    override fun createModel(state: EllaTorOrderSettingsState): PopupContent {
        // isCall picks the up or down tooltip arrow, used both as the popup's icon and as the
        // direction row's icon.
        val directionRes = if (state.isCall)
            R.drawable.ic_chart_pending_order_tooltip_asset_up
        else
            R.drawable.ic_chart_pending_order_tooltip_asset_down

        // The when has no else branch, so it compiles only while these two classes cover every
        // state; a new state subtype needs its own branch here.
        return when (state) {
            is EllaTorOrderSettingsState.EllaTorOrderSettingsCreate -> {
                // Every row except direction has a null icon and the tundora colour. Direction
                // shows call in green or put in red.
                PopupContent(
                    LazyString.from(R.string.orders_text),
                    directionRes,
                    listOf(
                        PopupRow(
                            LazyString.from(R.string.asset_type),
                            null,
                            LazyString.from(InstrumentTypeLabels.getNameRes(state.asset.instrumentType)),
                            R.color.tundora
                        ),
                        PopupRow(
                            LazyString.from(R.string.asset),
                            null,
                            LazyString.from(AssetFormatter.format(state.asset)),
                            R.color.tundora
                        ),
                        PopupRow(
                            LazyString.from(R.string.direction),
                            directionRes,
                            if (state.isCallDirection)
                                LazyString.from(R.string.call)
                            else
                                LazyString.from(R.string.put),
                            if (state.isCallDirection)
                                R.color.green
                            else
                                R.color.red
                        ),
                        PopupRow(
                            LazyString.from(R.string.valid_until),
                            null,
                            LazyString.from(DateFormatUtils.formatDate(state.validUntil, false)),
                            R.color.tundora
                        ),
                        PopupRow(
                            LazyString.from(R.string.time_of_creation),
                            null,
                            LazyString.from(DateFormatUtils.formatDate(state.createdAt, false)),
                            R.color.tundora
                        )
                    )
                )
            }
            is EllaTorOrderSettingsState.EllaTorOrderSettingsUpdate -> {
                // Update popups carry no detail rows, only the update title and the direction
                // icon.
                PopupContent(
                    LazyString.from(R.string.orders_update_text),
                    directionRes,
                    emptyList()
                )
            }
        }
    }
}
