/*
 * Records which quantity input mode was picked in a trading panel: onStart logs status "manual"
 * and onStop logs status "preset", both under the same click event path. Each call builds a fresh
 * property object, sets block_name to "quantity" and adds the asset id and instrument type given
 * to the constructor, so the two events differ only in status.
 */
package app.keyboard

import analytics.Analytics
import androidx.camera.camera2.internal.w0_2
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.JsonUtils

class InputTypeAnalytics(
    @JvmField val assetId: Int,
    @JvmField val analytics: Analytics,
    @JvmField val instrumentType: InstrumentType
) : ActionListener {

    override fun onStart() {
        val params = w0_2.b("block_name", "\$this\$to", "block_name", "key")
        params.addProperty("block_name", "quantity")
        params.addProperty("status", "manual")
        JsonUtils.putInt(params, "asset_id", assetId)
        JsonUtils.putInstrumentType(params, "instrument_type", instrumentType)
        analytics.logEvent(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-select_input_type/tr-click",
            params
        )
    }

    /**
     * Mirrors onStart; only the status value differs.
     */
    override fun onStop() {
        val params = w0_2.b("block_name", "\$this\$to", "block_name", "key")
        params.addProperty("block_name", "quantity")
        params.addProperty("status", "preset")
        JsonUtils.putInt(params, "asset_id", assetId)
        JsonUtils.putInstrumentType(params, "instrument_type", instrumentType)
        analytics.logEvent(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-select_input_type/tr-click",
            params
        )
    }
}
