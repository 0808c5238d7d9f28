package com.quavenor.deposit.dark.perform.promocode.input

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.DepositSelectionViewModel
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The promocode input of the dark perform screen: the deposit selection it depends on
 * ([selectionViewModel]) and the code typed ([promocodeRepository]).
 */
class PromocodeInputViewModel(val selectionViewModel: DepositSelectionViewModel) : ViewModel() {

    val promocodeRepository = InputRepository()

    /** The promo code field's part that follows the screen's lifecycle ([InputDelegate.component]). */
    val inputDelegate = InputDelegate(promocodeRepository)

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
