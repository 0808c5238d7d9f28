package app.functions5

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import deposit.warning.AmountLimitData
import deposit.warning.AmountLimitError

/** Observer of a mediator's source that writes what the source gives into [mediator]; [kind] picks how. */
class LiveDataSourceMapper(private val mediator: MediatorLiveData<*>, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // A limit error becomes the amount field's data: the error's text, and no helper text.
            3 -> (mediator as MediatorLiveData<AmountLimitData>).value =
                AmountLimitData((value as AmountLimitError?)?.text, null, 0)
        }
    }
}
