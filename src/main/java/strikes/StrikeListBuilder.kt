package strikes

import com.quavenor.core.microservices.trading.response.instrument.Strike

/** Builds the strike list rows; [strikeOrder] is the order the strikes are listed in. */
interface StrikeListBuilder {
    val strikeOrder: Comparator<Strike>
}
