/*
 * Binds one captured object to an integer id and, on each invoke, casts both that object and the
 * input to the types the id needs before doing a single action. The action can build a pair, emit
 * an effect, post or set state, or return a reactive source for the caller to subscribe to.
 * Branches that only cause side effects return Unit. Ids 0 to 9 have branches of their own, and
 * every other id ends in the balance branch at the bottom.
 */
package app.functions9

import app.callbacks4.FunctionAdapter2
import app.chat.indicators.ChatMessageRequests
import app.kyc.questionnaire.CapturingFunction
import app.kyc.lambdas.ActionSupplier
import app.logging.Logger2
import app.promocode.input.PromocodeEffect
import app.orders.OrdersState
import app.calculator.CalculatorState
import app.keyboard.AmountInputState
import app.rx.Completable
import app.rx.Flowable
import app.account.ValueHolder
import androidx.compose.runtime.MutableState
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.repository.BalanceRepository
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.cashout.domain.CashoutFeatureDisabledException
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutAvailabilityViewModel
import com.quavenor.fragment.leftmenu.UnreadIndicatorViewModel
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.portfolio.hor.pending.MarginOrdersUseCase
import com.quavenor.portfolio.position.Position
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import com.quavenor.welcome.sybefen.VerifyAuthRepository
import io.reactivex.internal.operators.single.SingleMap
import java.math.BigDecimal

class BoundFunction(val obj: Any?, val id: Int): (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (id) {
            // The Optional input comes first in the pair and the captured Position second.
            0 -> return  Pair(input as Optional<*>, obj as Position)
            // Turns the throwable into text with the use case's own errorFormatter, then emits it
            // as an Error effect.
            1 -> {
                val impl = obj as PromocodeInputUseCaseImpl
                val s = impl.errorFormatter.format(input as Throwable)
                impl.effects.emit(PromocodeEffect.Error(s))
                return Unit
            }
            // Returns whatever verify gives for the token and does not subscribe to it here.
            2 -> return ((obj) as VerifyAuthRepository).service.verify((input as VerifyInfo).token)
            3 -> {
                (obj as MarginOrdersUseCase).orders.postValue(input as OrdersState<*>?)
                return Unit
            }
            // Logs first, then resets the view model's state, then posts the same throwable, which
            // may be null, to errorLiveData.
            4 -> {
                Logger2.logError(KycQuestionnaireSelectionViewModel.TAG, "Unable to put answers", input as Throwable?)
                with (obj as KycQuestionnaireSelectionViewModel) {
                    resetState()
                    errorLiveData.postValue(input as Throwable?)
                }
                return Unit
            }
            // True returns the cashout use case run with the view model's params. False returns a
            // failing Completable, so downstream sees CashoutFeatureDisabledException instead of
            // completing quietly.
            5 -> return if (input as Boolean) {
                with (obj as CashoutAvailabilityViewModel) {
                    cashoutUseCase.execute(params)
                }
            } else Completable.error(CashoutFeatureDisabledException())
            // Stores the room's last message under its id before the request is built. The
            // request's result is then mapped through a CapturingFunction that holds both the
            // model and the room.
            6 -> {
                val room = input as ChatRoom
                val chatId = room.roomId()
                val model = obj as UnreadIndicatorViewModel
                model.lastSeenMessage.put(chatId, room.lastMessage())
                return SingleMap<Any?, Any?>(
                    ChatMessageRequests.requestChatMessage(chatId, 0L, 10),
                    FunctionAdapter2(CapturingFunction(3, model, room), 17)
                )
            }
            // Replaces the whole calculator state with the incoming one.
            7 -> {
                (obj as CalculatorViewModelImpl).stateHolder.value = input as CalculatorState
                return Unit
            }
            8 -> {
                val state = obj as MutableState<AmountInputState>
                val value = state.value
                val decimal = (input as BigDecimal).toDouble()
                state.value = AmountInputState.copyWith(value, decimal, 0.0, false, null, null, null, 2046)
                return Unit
            }
            // Runs the supplier and throws its result away.
            9 -> {
                (obj as ActionSupplier).invoke()
                return Unit
            }
        }
        // Every id not matched above ends here, and the input must be BalanceData. If it is
        // available, the repository's stream is returned. If not, a Flowable emits one
        // ValueHolder(null), so subscribers still get a value.
        val data = input as BalanceData
        return if (data.isAvailable()) {
            (obj as BalanceRepository).observe()
        } else {
            Flowable.just(ValueHolder(null))
        }
    }
}
