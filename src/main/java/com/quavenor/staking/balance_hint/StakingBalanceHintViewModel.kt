package com.quavenor.staking.balance_hint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.MultiCaseFunction
import app.callbacks4.SwitchedFunction
import app.functions9.LambdaFunction
import app.trading.option.StakingBannerMapper
import com.quavenor.core.LazyString
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import stakingsettings.StakingSetting

/**
 * The model of the staking balance hint: the [title] and [description] texts that the hint shows,
 * posted when a staking banner state arrives.
 */
class StakingBalanceHintViewModel : ViewModel() {

    /** The hint's title. */
    val title = MutableLiveData<LazyString>()

    /** The hint's description, with the banner's amount in it. */
    val description = MutableLiveData<LazyString>()

    private var params: Disposable? = null

    /**
     * Follows the staking [params] once: each one's banner state (the best rate, [SwitchedFunction] kind 10)
     * posts the texts ([MultiCaseFunction]'s last kind); an error is logged ([LambdaFunction] kind 7).
     */
    fun observe(params: Flowable<Optional<List<StakingSetting>>>) {
        if (this.params == null) this.params = params.map(StakingBannerMapper(SwitchedFunction(10)))
            .subscribe({ MultiCaseFunction(this, 12).invoke(it) }, { LambdaFunction(7).invoke(it) })
    }

    override fun onCleared() {
        params?.dispose()
    }

    companion object {
        /** The log tag of the staking balance hint. */
        const val TAG = "StakingBalanceHint"
    }
}
