package loaders

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import io.reactivex.Flowable
import overnight.OvernightFeeLoader

/**
 * The loader of a cached stream about one instrument [type], chosen by [kind]. Kind 15 loads the
 * overnight fees of [type] (the "Overnight fee" cache); it is the only kind built.
 */
class InstrumentFunction(val type: InstrumentType, val kind: Int) : () -> Flowable<Map<Pair<Int, Int>, OvernightFeeData>> {

    override fun invoke(): Flowable<Map<Pair<Int, Int>, OvernightFeeData>> = when (kind) {
        else -> OvernightFeeLoader(14).invoke(type)
    }
}
