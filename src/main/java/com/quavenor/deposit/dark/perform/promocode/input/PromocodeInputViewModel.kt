package com.quavenor.deposit.dark.perform.promocode.input

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Flowable
import io.reactivex.Single
import com.quavenor.core.rx.RxSchedulers
import app.logging.Logger2
import promocentre.PromoCentreRepository
import io.reactivex.processors.BehaviorProcessor

/**
 * The promocode input of the dark perform screen: the deposit selection it depends on
 * ([selectionViewModel]) and the code typed ([promocodeRepository]).
 */
class PromocodeInputViewModel(val selectionViewModel: DepositSelectionViewModel) : ViewModel() {

    val promocodeRepository = InputRepository()

    /** The promocode banner over the field: the first promocode the deposit's promocode repository offers. */
    val bannerSource: app.functions10.PromocodeBannerSource = app.functions10.PromocodeBannerSourceImpl(
        com.quavenor.core.CoreServices.features(),
        v3.AppComponentFactory.get(com.quavenor.core.CoreServices.appContext()).depositComponent().promocodeRepository(),
        com.quavenor.promocode.data.analytics.PromocodeDepositAnalyticsImpl(),
    )

    /** The promo code field's part that follows the screen's lifecycle ([InputDelegate.component]). */
    val inputDelegate = InputDelegate(promocodeRepository)

    /**
     * Applies [code]: the promo centre's [repository] checks it for the selected balance's currency,
     * then activates the promocode it names, which is handed to [onApplied] on the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun apply(repository: PromoCentreRepository, code: String, onApplied: (Promocode) -> Unit) {
        disposables.add((repository.checkPromocode(code) as Single<Promocode>)
            .flatMap { repository.applyPromocode(it) as Single<Promocode> }
            .observeOn(RxSchedulers.main)
            .subscribe(onApplied, { Logger2.error(TAG, "Unable to apply the promocode", it) }))
    }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() = disposables.clear()

    companion object {
        const val TAG = "PromocodeInputViewModel"
    }

    /**
     * Follows the screen the promo code is typed on: when the screen is destroyed, the code typed
     * is cleared, so the next deposit starts with an empty field.
     */
    class InputDelegate(private val repository: InputRepository) {
        val component: androidx.lifecycle.LifecycleObserver = object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                repository.publish("")
            }
        }
    }

    /** Keeps the code typed; it starts empty and each one published replaces the one before. */
    class InputRepository {
        private val input: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

        fun publish(code: String) = input.onNext(code)

        fun observeInput(): Flowable<String> = input
    }
}
