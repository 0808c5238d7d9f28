/*
 * Handles a tap on a factor row. Choosing a factor that is not yet selected records an analytics
 * event for its method. It then reads the current VerifyInfo from the repository and hands it,
 * with the repository and the chosen method, to a CapturingLambda that yields a Completable. That
 * work runs on the IO scheduler. Errors go to ErrorCallback and completion to ChooseFactorLambda,
 * both bound to the view model, and the view model holds the subscription so that it is disposed
 * with it.
 */
package app.sybefen.verify

import android.view.View
import callbacks.CapturingLambda
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.welcome.sybefen.ChooseFactorViewModel
import functions.RxFunctionAdapter
import handlers.ErrorCallback
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger2
import app.lambda.DebouncedClickListener

class ChooseFactorClickListener(
    val viewModel: ChooseFactorViewModel,
    val item: ChooseFactorViewModel.FactorItem,
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        // Tapping the factor that is already selected sends no event and starts no request.
        if (!item.isSelected) {
            val provider = viewModel.verifyInfoProvider
            val method = item.type
            // A method other than SMS, EMAIL or PUSH is only logged, and the request below is
            // still made for it.
            when (method) {
                // provider.currentInfo blocks the calling thread until the repository's Single
                // emits.
                VerifyMethod.SMS -> CoreServices.analytics().trackEvent(
                    "login-confirm_another-method_choose-sms",
                    VerifyInfoProvider.buildAnalyticsParams(provider.currentInfo),
                )
                VerifyMethod.EMAIL -> CoreServices.analytics().trackEvent(
                    "login-confirm_another-method_choose-email",
                    VerifyInfoProvider.buildAnalyticsParams(provider.currentInfo),
                )
                VerifyMethod.PUSH -> CoreServices.analytics().trackEvent(
                    "login-confirm_another-method_choose-push",
                    VerifyInfoProvider.buildAnalyticsParams(provider.currentInfo),
                )
                else -> Logger2.error("Unsupported viewType: $method")
            }
            val repository = viewModel.repository
            viewModel.addDisposable(
                repository.currentVerifyInfo()
                    .flatMapCompletable(RxFunctionAdapter(CapturingLambda(1, repository, method), 7))
                    .subscribeOn(RxSchedulers.ioScheduler)
                    .subscribeBy(
                        onError = ErrorCallback(viewModel, 5),
                        onComplete = ChooseFactorLambda(viewModel, 0),
                    )
            )
        }
    }
}
