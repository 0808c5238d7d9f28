package responses

import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.pricing.response.OptionInstrumentsResponse
import io.reactivex.functions.Function
import java.util.LinkedHashMap

/**
 * Maps the answer of "get-instruments" to its instruments keyed by id, in the order the server
 * sent them. Kind 11 is the only kind built.
 */
class InstrumentsByIdMapper(val kind: Int) : Function<OptionInstrumentsResponse, LinkedHashMap<Long, OptionInstrument>> {

    override fun apply(response: OptionInstrumentsResponse): LinkedHashMap<Long, OptionInstrument> =
        response.instruments.associateByTo(LinkedHashMap()) { it.id }
}
