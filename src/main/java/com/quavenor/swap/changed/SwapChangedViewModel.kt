package com.quavenor.swap.changed

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.popups_api.SwapChangePopup
import viewmodel.BaseViewModel

/** The view model of the dialog that tells that swaps have changed: the rows it lists. */
class SwapChangedViewModel : BaseViewModel() {
    /** The changed swaps' rows, posted once they are built. */
    val items = MutableLiveData<List<Any?>>()

    /** The popup the dialog shows: which swaps changed. */
    lateinit var args: SwapChangePopup

    companion object {
        /** Names this view model in the log. */
        const val TAG = "SwapChangedViewModel"

        /** The view model of [owner], one per owner, showing [popup]. */
        @JvmStatic
        fun get(owner: Fragment, popup: SwapChangePopup): SwapChangedViewModel =
            ViewModelProvider(owner)[SwapChangedViewModel::class.java].also { it.args = popup }
    }
}
