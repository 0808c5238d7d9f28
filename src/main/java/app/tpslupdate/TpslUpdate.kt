package app.tpslupdate

import com.quavenor.instruments.Instrument
import ui.composables.TpslUpdater
import com.quavenor.tpsl.hor.TpslData
import io.reactivex.Completable

/**
 * Given the instrument of the screen, keeps [data] as its TP/SL in [updater]'s repository while
 * TP/SL is [enabled], and clears it otherwise; the [Completable] it gives does so on subscription.
 */
class TpslUpdate(
    @JvmField val updater: TpslUpdater,
    @JvmField val enabled: Boolean,
    @JvmField val data: TpslData,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val instrument = p1 as Instrument
        return Completable.fromAction { updater.repository.save(instrument, if (enabled) data else null) }
    }
}
