/*
 * Performs stateless conversions selected by kind and is used as a plain Function1: each branch
 * casts its input and returns a derived value or stream. Only kind 3 touches shared state, posting
 * a merged chat state to the holder's LiveData.
 */
package app.callbacks4

import app.chat.indicators.ChatStateHolder
import com.quavenor.chat.ChatState
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.Event
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.pricing.response.PriceGenerated
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.core.util.Optional
import com.quavenor.instruments.InstrumentItem
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.position.Position
import java.math.BigDecimal
import java.math.BigInteger
import numbers.orZero

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> (o as InstrumentEvent) is InstrumentClosedEvent
            1 -> io.reactivex.Flowable.fromIterable(o as List<*>)
            2 -> (o as PriceGenerated).price()
            3 -> {
                val map = o as Map<*, *>?
                val liveData = ChatStateHolder.chatStateLiveData
                // With no current state, the map is applied to ChatState.EMPTY; a null map throws
                // at the non-null assertion.
                val state = liveData.value ?: ChatState.EMPTY
                liveData.postValue(state.copy(map!! as Map<String, Boolean>))
                Unit
            }
            // If two entries share a balance id, the later entry's details win.
            4 -> (o as List<BalanceData>).associate { it.balance.id to it.details }
            5 -> o as io.reactivex.Single<*>
            6 -> (o as PortfolioManager).closedPositions()
            7 -> Event(1, o as Country)
            8 -> (o as BalanceData).balance.amount()?.toDouble().orZero()
            9 -> (o as TabInfo).tabId
            10 -> !(o as Optional<*>).isPresent()
            11 -> (o as InstrumentItem).asset
            12 -> {
                // LinkedHashMap keeps the list order, and a repeated key takes the later text but
                // keeps its first position: [(a,"x"),(b,"z"),(a,"y")] gives {a=y, b=z}.
                val result = LinkedHashMap<Identifiable, String>()
                for ((identifiable, text) in o as List<Pair<Identifiable, String>>) {
                    if (text.length > 0) {
                        result[identifiable] = text
                    }
                }
                result
            }
            else -> {
                val decimal = BigDecimal.valueOf((o as Position).quantity())
                // A zero value is written as plain "0" instead of stripping its trailing zeros.
                (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                    .toString()
            }
        }
    }
}
