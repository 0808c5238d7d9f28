package pendingorder

import androidx.lifecycle.MediatorLiveData

/**
 * Sets the pending dialog's title as the order starting at market open is edited or not:
 * [kind] 0 (the only one made) posts the market title while nothing is edited (true) and the
 * pending price title (the one the dialog shows when the order does not start at market open)
 * once the price is edited. [owner] is the dialog's view model.
 */
class StateSwitchMapper(
    private val kind: Int,
    private val data: MediatorLiveData<Int>,
    private val owner: Any?,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        data.value = if (enabled) 2132084700 else 2132085432
    }
}
