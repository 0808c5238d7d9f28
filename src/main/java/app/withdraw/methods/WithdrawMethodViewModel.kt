package app.withdraw.methods

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.withdrawstate.WithdrawMethodsState
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import viewmodel.BaseViewModel

/** The view model of the payout method list. */
internal class WithdrawMethodViewModel : BaseViewModel() {

    /** One row of the list: the [method] with its stable [id]. */
    data class Item(val id: Long, val method: CommonBaseWithdrawMethod)

    /** Whether the list is in edit mode, where linked methods show their unlink icon. */
    val isEditMode = MutableLiveData(false)

    /** The methods and warnings of the withdrawal flow, as they come. */
    val methodsState = MutableLiveData<WithdrawMethodsState>()

    /** What the list shows: [methodsState] with the current [isEditMode] (null before a state). */
    val state = MediatorLiveData<WithdrawMethodsState?>().apply {
        val onState = ReviewStateMerger(this, isEditMode)
        val onFlag = StateFlagMerger(this, methodsState)
        addSource(methodsState) { onState(it) }
        addSource(isEditMode) { onFlag(it) }
    }

    /** The edit button: shown while some method can be unlinked and no warning stands; its text follows [isEditMode]. */
    val editButton = MediatorLiveData<EditButtonState>().apply {
        val onState = WithdrawButtonBinder(0, this, isEditMode)
        val onFlag = EditModeButtonUpdater(this, methodsState)
        addSource(methodsState) { onState(it) }
        addSource(isEditMode) { onFlag(it) }
    }

    /** Turns edit mode on or off. */
    fun toggleEditMode() {
        isEditMode.value = isEditMode.value != true
    }
}
