package app.trade

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.functions.Consumer

/** Keeps the settings of [type] that the trade screen last got, for the screen to read. */
class SettingsConsumer(@JvmField val presenter: TradePresenter, @JvmField val type: InstrumentType) :
    Consumer<Map<String, String>> {
    override fun accept(values: Map<String, String>) {
        TradeSettingsState.put(type, values)
    }
}

/** The settings of each instrument type that the trade screen last got. */
object TradeSettingsState {
    private val settings = java.util.concurrent.ConcurrentHashMap<InstrumentType, Map<String, String>>()

    fun put(type: InstrumentType, values: Map<String, String>) {
        settings[type] = values
    }

    /** The settings of [type] last got; empty while none are. */
    fun get(type: InstrumentType): Map<String, String> = settings[type] ?: emptyMap()
}
