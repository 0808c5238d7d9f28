/*
 * A second dispatcher over an untyped target. Index 0 passes ADVANCED to a mode callback, and
 * index 1 reads an expiration time argument. Any other index starts a withdrawal on a one-click
 * withdrawal view model and subscribes to the result.
 */
package velrorex.ui

import app.callbacks4.ReactiveMappingDispatchFunction
import app.callbacks4.SwitchedMapper
import app.callbacks5.SwitchFunction1
import app.lambda.FragmentUtils
import app.lambdas2.LambdaDispatcher
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.fragment.FxNextExpirationToast
import com.quavenor.generalsettings.trading_mode.VelroRex
import com.quavenor.withdrawal.method.oneclick.OneClickWithdrawalViewModel
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

class SwitchActionAlt(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (VelroRex) -> Unit).invoke(VelroRex.ADVANCED)
            Unit
        }
        // getLong returns 0L if the argument is missing.
        1 -> { FragmentUtils.requireArgs(target as FxNextExpirationToast).getLong("ARG_EXP_TIME") }
        else -> {
            val k1 = target as OneClickWithdrawalViewModel
            val request = k1.repository.withdraw(k1.amount.value.toDouble(), k1.paymentMethod)
            val singleCallback = ReactiveMappingDispatchFunction(k1, 11)
            val toPublisher = SwitchedMapper(k1, 11)
            // The consumer runs at subscription, before the request yields a result. observeOn
            // then moves result handling onto AppSchedulers.scheduler before each result is mapped
            // to a Publisher.
            val publisher = io.reactivex.internal.operators.single.SingleDoOnSubscribe(request, Consumer { singleCallback(it) })
                .observeOn(AppSchedulers.scheduler)
                .flatMapPublisher { toPublisher(it) as org.reactivestreams.Publisher<Any> }
            // Errors and items go to separate handlers. No completion handler is given, so
            // completion does nothing here.
            k1.disposeOnCleared(
                publisher.subscribeBy(onError = SwitchFunction1(k1, 13) as (Throwable) -> Unit, onNext = LambdaDispatcher(k1, 4) as (Any) -> Unit)
            )
            Unit
        }
    }
}
