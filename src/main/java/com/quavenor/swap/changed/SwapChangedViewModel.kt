package com.quavenor.swap.changed

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.popups_api.SwapChangePopup
import app.bindings.BalanceFilterMapper
import app.callbacks2.TradingActionFunction
import app.callbacks2.ViewModelActionFunction
import app.dispatch.AssetRepository
import viewmodel.BaseViewModel

/** The view model of the dialog that tells that swaps have changed: the rows it lists. */
class SwapChangedViewModel : BaseViewModel() {
    /** The changed swaps' rows, posted once they are built. */
    val items = MutableLiveData<List<Any?>>()

    /** The popup the dialog shows: which swaps changed. */
    lateinit var args: SwapChangePopup

    /**
     * Builds [items] from [args] and the known assets (first-commit TradingActionFunction kind 1), posted by
     * ViewModelActionFunction kind 1; a failure is logged (BalanceFilterMapper kind 1).
     */
    private fun observeItems() {
        AssetRepository.getAllAssetsByType().map { TradingActionFunction(this, 1).invoke(it) }
            .subscribe({ ViewModelActionFunction(this, 1).invoke(it) }, { BalanceFilterMapper(1).invoke(it) })
            .autoDispose()
    }

    companion object {
        /** Names this view model in the log. */
        const val TAG = "SwapChangedViewModel"

        /** The view model of [owner], one per owner, showing [popup]. */
        @JvmStatic
        fun get(owner: Fragment, popup: SwapChangePopup): SwapChangedViewModel =
            ViewModelProvider(owner)[SwapChangedViewModel::class.java].also {
                if (!it::args.isInitialized) { it.args = popup; it.observeItems() }
            }
    }
}
