package com.quavenor.portfolio.swap.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.BaseViewModel

/**
 * The swap (overnight fee) history of one position, as the swap history sheet shows it: the list
 * of swaps, their total and period, and whether it is loading or has content.
 */
class SwapHistoryViewModel(val position: PositionModel) : BaseViewModel() {

    /** The swaps loaded for the position; [items] shows the same list. */
    val swaps = MutableLiveData<List<Any?>>()
    val items = swaps

    val loadingState = MutableLiveData(true)
    val contentState = MutableLiveData<Any?>()
    val totalSwapAmount = MutableLiveData<Double>()
    val totalSwapText = MutableLiveData<String>()
    val swapPeriod = MutableLiveData<Any?>()

    /** The text shown under the position; none is given for a position, so its view stays hidden. */
    val description: CharSequence? = null

    /** The deal the history is of, as the analytics name it: the position's external id. */
    val dealId: Long get() = position.externalId

    companion object {
        const val TAG = "SwapHistoryViewModel"

        /** The view model of [f]'s store; [position] is used only when it is made. */
        fun get(f: Fragment, position: PositionModel): SwapHistoryViewModel =
            ViewModelProvider(f.viewModelStore, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = SwapHistoryViewModel(position) as T
            }).get(SwapHistoryViewModel::class.java)
    }
}
