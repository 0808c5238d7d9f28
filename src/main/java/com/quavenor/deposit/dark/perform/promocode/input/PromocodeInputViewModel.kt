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

    /** Keeps the code typed; it starts empty and each one published replaces the one before. */
    class InputRepository {
        private val input: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

        fun publish(code: String) = input.onNext(code)

        fun observeInput(): Flowable<String> = input
    }
}
