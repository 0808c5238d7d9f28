package app.account

import com.quavenor.core.microservices.pricing.response.OptionInstrument
import java.util.LinkedHashMap
import java.util.concurrent.Callable

/** The first map of a subscriber's instrument stream: a copy of the loaded [instruments]. */
class InstrumentsSeed(val instruments: LinkedHashMap<Long, OptionInstrument>) : Callable<LinkedHashMap<Long, OptionInstrument>> {

    override fun call(): LinkedHashMap<Long, OptionInstrument> = LinkedHashMap(instruments)
}
