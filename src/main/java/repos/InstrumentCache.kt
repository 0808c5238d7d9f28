package repos

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache of the instruments; one per app component. For each instrument type it keeps the leverage
 * info of its instruments, by asset, as it is given ([update]), and tells it to the type's observers.
 */
class InstrumentCache {

    private val byType = ConcurrentHashMap<InstrumentType, BehaviorProcessor<Map<LeverageKey, LeverageInfo>>>()

    private fun processor(type: InstrumentType): BehaviorProcessor<Map<LeverageKey, LeverageInfo>> =
        byType.getOrPut(type) { BehaviorProcessor.create() }

    /** Keeps [instruments] as those of [type]; the type's observers get them. */
    fun update(type: InstrumentType, instruments: Map<LeverageKey, LeverageInfo>) {
        processor(type).onNext(instruments)
    }

    /** The instruments of [type] kept now, then each update; nothing until the first. */
    fun observe(type: InstrumentType): FlowableMap<Map<LeverageKey, LeverageInfo>, Map<LeverageKey, LeverageInfo>> =
        FlowableMap(processor(type), Functions.identity())
}
