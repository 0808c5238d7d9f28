package com.quavenor.option_pending_orders.settings.ui.min_profit

import androidx.compose.animation.core.MutableTransitionState
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/**
 * The minimum-profit setting of a pending option order: the text the user types, which keeps to
 * [inputRegex].
 */
class EllaTorMinProfitViewModel : BaseViewModel() {

    /** What the profit field may hold: up to three digits and two decimals. */
    val inputRegex = Regex("\\d{0,3}([.,]\\d{0,2})?")

    /** Applies the keys pressed to the profit field, as [inputRegex] allows. */
    val inputValidator = MinProfitInputValidator(inputRegex)

    private val inputs = PublishProcessor.create<Any>()

    /** The minimum profit as the field shows it. */
    val minProfitText = MutableLiveData<String>()

    /**
     * Changes of the profit text, functions of the text (such as a
     * [reducers.StateReducerDispatcher]), applied in order to [minProfitText].
     */
    val stateUpdates: PublishProcessor<Any> = PublishProcessor.create()

    /** The last text produced by [stateUpdates], which may not yet be in [minProfitText]. */
    private var latestText: String? = null

    init {
        disposeOnClear(stateUpdates.subscribe { change ->
            @Suppress("UNCHECKED_CAST")
            val text = (change as (Any?) -> Any?).invoke(latestText ?: minProfitText.value.orEmpty()) as String
            latestText = text
            minProfitText.postValue(text)
        })
    }

    /** The changes typed into the profit field, in order. */
    val profitInput: Flowable<Any> get() = inputs

    /** Sends one change of the profit field to [profitInput]. */
    fun onProfitInput(input: Any) = inputs.onNext(input)

    /** Whether the dialog is shown; it is hidden before the dialog closes. */
    val dialogState = DialogState()

    /** Closes the dialog. */
    val router = CloseRouter()

    /** The dialog's shown state, as its enter/exit transition reads it. */
    class DialogState {
        private val transition = MutableTransitionState(true)

        fun visibilityTransition(): MutableTransitionState<Boolean> = transition
    }

    /** Asks the dialog's screen to close: [closes] emits once per [close]. */
    class CloseRouter {
        private val requests = PublishProcessor.create<Unit>()

        val closes: Flowable<Unit> get() = requests

        fun close() = requests.onNext(Unit)
    }
}
