/*
 * Handles either a page request for the earnings calendar, loading downward, or a payment result
 * for the deposit screen, depending on caseIndex.
 */
package app.deposit

import app.functions.DispatchLambda
import base.BaseViewModel
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import payments.PayResult

/** Single-argument lambda over a view model, body chosen by [caseIndex]. */
class DepositPayHandler(
    private val model: BaseViewModel,
    private val payload: Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Mirrors the UP loader in MultiCaseFunction; payload may be null, but p1 may not.
        0 -> (model as EarningsCalendarViewModel).loadEvents(
            payload as Int?,
            LoadingDirection.DOWN,
            p1 as Int,
        )
        else -> {
            val payResult = p1 as PayResult
            val result = payResult.response
            val viewModel = model as DepositPayViewModel
            // Loading is switched off before branching, so it ends whether or not the result
            // redirects; redirects post navigation, and other results go to onPayResponse with the
            // details.
            viewModel.loadingSubject.onNext(false)
            val params = payload as DepositParams
            if (payResult.isRedirect) {
                viewModel.navigation.post(DispatchLambda(1, result, params))
            } else {
                viewModel.onPayResponse(result, params, payResult.details)
            }
            Unit
        }
    }
}
