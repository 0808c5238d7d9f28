package app.trade

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.functions.Consumer
import logging.Logger2

/** Logs a failure to observe the settings of [type] on the trade screen. */
class SettingsErrorConsumer(@JvmField val presenter: TradePresenter, @JvmField val type: InstrumentType) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger2.error(TAG, "Can't observe settings of $type", error)
    }

    companion object {
        const val TAG = "SettingsErrorConsumer"
    }
}
