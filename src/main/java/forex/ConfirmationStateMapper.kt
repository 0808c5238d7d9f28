package forex

import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrument
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Maps each change of the forex confirmation's state (of [model], shown for [instrument]) to the
 * stream [source], subscribed anew on each change, so that what [source] gives follows the
 * latest state. [kind] only tagged the call site (2 is the one in use).
 */
class ConfirmationStateMapper(
    @JvmField val source: Flowable<*>,
    @JvmField val model: ForexConfirmationViewModel,
    @JvmField val kind: Int,
    @JvmField val instrument: CfdInstrument
) : (Any?) -> Publisher<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Publisher<Any?> = source as Flowable<Any?>
}
