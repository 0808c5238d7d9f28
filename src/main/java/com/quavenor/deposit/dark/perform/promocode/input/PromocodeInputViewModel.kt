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
import io.reactivex.disposables.Disposable
import app.functions10.PromocodeInputStore
import com.quavenor.core.LazyString
import com.quavenor.promocode.data.PromocodeInputState
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl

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
     * Applies [code] through the input's store: the promo centre's [repository] checks it for the
     * selected balance's currency, then activates the promocode it names, which is handed to
     * [onApplied] on the main thread; a failure is the store's input error.
     */
    fun apply(repository: PromoCentreRepository, code: String, onApplied: (Promocode) -> Unit) {
        promocodeRepository.repository = repository
        promocodeRepository.onApplied = onApplied
        disposables.add(promocodeRepository.checkPromocode(code))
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
                repository.reset()
            }
        }
    }

    /**
     * The input's store: keeps the code typed (it starts empty and each one published replaces the one
     * before), the failure shown under it and whether a request is in flight; checks a code and submits
     * the one checked through the promo centre's [repository], handing the code applied to [onApplied].
     */
    class InputRepository : PromocodeInputStore {
        private val input: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
        private val error: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
        private val loading: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
        private val submits = io.reactivex.disposables.CompositeDisposable()
        private var checked: Promocode? = null
        var repository: PromoCentreRepository? = null
        var onApplied: (Promocode) -> Unit = {}

        fun publish(code: String) = updateInput(code)

        fun observeInput(): Flowable<String> = input

        override val state: Flowable<PromocodeInputState> = Flowable.combineLatest(input, error, loading,
            io.reactivex.functions.Function3 { code: String, error: String, loading: Boolean ->
                PromocodeInputFactory()(code).copy(hasError = error.isNotEmpty(), infoMessage = LazyString.orNull(error.ifEmpty { null }), areButtonsEnabled = !loading)
            })

        override fun updateInput(newInput: String) {
            error.onNext("")
            input.onNext(newInput)
        }

        override fun setInputError(error: String) = this.error.onNext(error)

        override fun setLoading(enabled: Boolean) = loading.onNext(enabled)

        override fun checkPromocode(promocode: String): Disposable =
            request(checkNotNull(repository).checkPromocode(promocode)) { checked = it; submits.add(submitPromocode()) }

        override fun submitPromocode(): Disposable = request(checkNotNull(repository).applyPromocode(checkNotNull(checked)), onApplied)

        override fun reset() {
            submits.clear()
            checked = null
            updateInput("")
        }

        @Suppress("UNCHECKED_CAST")
        private fun request(call: Single<*>, onSuccess: (Promocode) -> Unit): Disposable = (call as Single<Promocode>)
            .observeOn(RxSchedulers.main)
            .doOnSubscribe { setLoading(true) }
            .doOnEvent { _, _ -> setLoading(false) }
            .doOnDispose { setLoading(false) }
            .subscribe(onSuccess) {
                Logger2.error(TAG, "Unable to apply the promocode", it)
                setInputError(PromocodeInputUseCaseImpl.ErrorFormatter.format(it))
            }
    }
}
