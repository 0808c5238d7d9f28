package app.functions3

import com.quavenor.core.data.model.InstrumentType

/** The clicks on the lanterel panel that are reported to analytics. */
interface LanterelPanelAnalytics {
    fun trackAvailableInfoClick()

    fun trackMarginRequiredInfoClick()

    fun trackOpenBlockClick()

    fun trackMinusButtonClick(assetId: Int, instrumentType: InstrumentType)

    fun trackPlusButtonClick(assetId: Int, instrumentType: InstrumentType)
}
