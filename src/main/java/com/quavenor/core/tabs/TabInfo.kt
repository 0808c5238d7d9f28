package com.quavenor.core.tabs

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import java.util.UUID

/** An open chart tab: its id, the asset shown in it and the instrument traded there. */
open class TabInfo(
    val id: String,
    val asset: Asset,
    @get:JvmName("instrumentIdValue")
    val instrumentId: UUID,
) {
    /** The same as [id]. */
    val idString: String get() = id

    /** What tells tabs apart: the same as [id]. */
    val key: String get() = id

    /** The same as [key]. */
    val tabKey: String get() = id

    /** The tab's own key: the id of the instrument it trades, which is unique among open tabs. */
    val tabId: UUID get() = instrumentId

    fun getInstrumentId(): UUID = instrumentId

    /** The tab's asset, as the instrument's side of the tab sees it. */
    val instrument: Asset get() = asset

    val instrumentType: InstrumentType get() = asset.instrumentType

    /** The server's name of [instrumentType] ("binary-option", "marginal-forex", ...). */
    val typeName: String get() = instrumentType.serverValue

    val assetId: Int get() = asset.assetId

    val activeId: Int get() = asset.assetId

    /** What the tab shows: an asset's chart, unless a subclass says otherwise. */
    open val type: TabType get() = TabType.CHART

    override fun equals(other: Any?): Boolean =
        other is TabInfo && other.javaClass == javaClass && other.id == id && other.asset == asset &&
            other.instrumentId == instrumentId

    override fun hashCode(): Int = (id.hashCode() * 31 + asset.hashCode()) * 31 + instrumentId.hashCode()

    /** A trading tab, with the ids of the assets ("actives") that it groups. */
    class Trading(id: String, asset: Asset, instrumentId: UUID, val actives: List<Int>) :
        TabInfo(id, asset, instrumentId) {
        override val type: TabType get() = TabType.TRADING
    }
}
