package app.trade

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the trade settings of each instrument type (by name, such as a default amount) and emits
 * them: the settings kept first, then each change.
 */
object InstrumentSettingsRepository {
    private val settings = ConcurrentHashMap<InstrumentType, BehaviorProcessor<Map<String, String>>>()

    private fun processor(type: InstrumentType) = settings.getOrPut(type) { BehaviorProcessor.createDefault(emptyMap()) }

    fun observeSettings(type: InstrumentType): Flowable<Map<String, String>> = processor(type).onBackpressureLatest()

    /** Keeps [values] as the settings of [type]. */
    fun update(type: InstrumentType, values: Map<String, String>) {
        processor(type).onNext(values)
    }

    /** The settings of [type] kept now. */
    fun current(type: InstrumentType): Map<String, String> = processor(type).value ?: emptyMap()
}
