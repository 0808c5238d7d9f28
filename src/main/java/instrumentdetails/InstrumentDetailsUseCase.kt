package instrumentdetails

import androidx.lifecycle.MutableLiveData

/**
 * What the instrument details screen shows: the details of the instrument chosen, made by the
 * [State.source] and posted to [State.data], for a deal of [amount].
 */
interface InstrumentDetailsUseCase {

    val state: State

    /** The amount of the deal the details are worked out for. */
    val amount: Double

    /** Where the details come from ([source], an instrumentinfo.InstrumentInfoFactory) and where they go ([data]). */
    class State(val source: Any?) {
        val data = MutableLiveData<Any?>()
    }
}
