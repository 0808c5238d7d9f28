/*
 * Kind 0 yields country LiveData, 1 reads a fragment argument, 2 starts a one-shot action, and 3
 * makes a theme black. Any other kind calls target as a function with ApiConfig.Type.INT. target
 * is cast to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package app.lambdas

import adapters.ActionFunction
import adapters.RxFunctionAdapter
import app.lambda.FragmentUtils
import app.lambda.LiveDataUtils
import com.quavenor.core.CoreServices
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.core.rx.toLiveData
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.welcome.phone.IdentifierInputViewModel
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxkotlin.subscribeBy
import logging.ErrorHandler
import ui.composables.ActionRunnable
import ui.composables.ActionViewModel
import viewmodels.BooleanViewModel

/**
 * Runs one of several actions on [target], selected by [kind].
 */
class IdentifierLambda(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke() = when (kind) {
        0 -> (target as IdentifierInputViewModel).run {
            // When the toggle status is "disabled", empty LiveData is returned and the account is
            // never queried.
            if (toggle.status() != "disabled") {
                val regulated: Boolean? = CoreServices.account().isRegulated()
                countryRepository.countries[regulated].toLiveData()
            } else {
                LiveDataUtils.empty()
            }
        }
        1 -> FragmentUtils.args(target as KycNavigatorFragment).getBoolean("ARG_NAV_IS_STANDALONE_STEP")
        2 -> (target as ActionViewModel).run {
            // Takes only the first emission of repository.changes(); with a null default, an empty
            // stream makes the Single fail.
            val single = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(repository.changes(), 0, null)
            val completable = SingleFlatMapCompletable(single, RxFunctionAdapter(ActionFunction(this, 7), 4))
            // The subscription goes to addDisposable. ActionRunnable runs after completion, error
            // or disposal, and errors reach ErrorHandler(6).
            addDisposable(CompletableDoFinally(completable, ActionRunnable(this)).subscribeBy(onError = ErrorHandler(6)))
            Unit
        }
        3 -> {
            (target as BooleanViewModel).theme.black()
            Unit
        }

        else -> (target as (ApiConfig.Type) -> Unit)(ApiConfig.Type.INT)
    }
}
