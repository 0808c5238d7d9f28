package com.quavenor.ixvelin

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.ixvelin.dialog.IxveLinDialogType

/** The professional-trader dialogs that the trade room is asked to show, one model per activity. */
class IxveLinViewModel : ViewModel() {

    /** The dialog to show next; the trade room opens it. */
    val dialogs = MutableLiveData<IxveLinDialogType>()

    /** Asks for the dialog of what the professional account offers. */
    fun showProBenefits() = dialogs.postValue(IxveLinDialogType.PRO_BENEFITS)

    /** Asks for the reminder that the professional account has been chosen. */
    fun showSelectedReminder() = dialogs.postValue(IxveLinDialogType.PRO_SELECTED_REMINDER)

    companion object {
        /** The activity's one model, made on first use. */
        @JvmStatic
        fun get(activity: FragmentActivity): IxveLinViewModel =
            ViewModelProvider(activity).get(IxveLinViewModel::class.java)
    }
}
