package v4

import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The app's one store of the user's cashbox, which the cash-out and deposit screens read. It
 * emits the cashbox last put in it, and nothing after [reset] until the next one; nothing loads
 * one without the billing server.
 */
object CashoutRepository : CashboxRepository {
    const val TAG = "CashoutRepository"

    /** The store itself, under the name the component wiring reads. */
    @JvmField
    val instance: CashoutRepository = this

    private val cashbox = BehaviorProcessor.createDefault(Optional.empty<Cashbox>())

    override fun observeCashbox(): Flowable<Cashbox> =
        cashbox.filter { it.isPresent() }.map { it.get() }

    /** The same as [observeCashbox]. */
    fun stream(): Flowable<Cashbox> = observeCashbox()

    /** Forgets the kept cashbox (the user has changed). */
    @JvmStatic
    fun reset() {
        cashbox.onNext(Optional.empty())
    }
}
