package app.expiry

import com.quavenor.core.microservices.trading.response.asset.Asset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats the expiration time of a deal on an asset, as the deal panels show it (local time). */
class ExpiryFormatter {

    /** Whether the expiration button of a panel is marked chosen. */
    class State(@JvmField val selected: Boolean)

    /** [time] (ms) as hours and minutes, with the seconds for assets whose deals last under a minute. */
    fun format(asset: Asset, time: Long): String {
        val pattern = if (asset.instrumentType == com.quavenor.core.data.model.InstrumentType.BLITZ_INSTRUMENT) "HH:mm:ss" else "HH:mm"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    companion object {
        private val shared = ExpiryFormatter()

        @JvmStatic
        fun instance(): ExpiryFormatter = shared
    }
}
