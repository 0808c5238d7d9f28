/*
 * Turns one upstream value into a result or a side effect selected by kind, for use as a Kotlin
 * function callback. Branches extract balances or tokens, store a verified token in the session,
 * log errors under a feature's tag, close a fragment, or filter KYC steps. Branches that only
 * cause a side effect return Unit.
 */
package app.callbacks2

import balance.SelectedBalance
import com.quavenor.zenmerio.FavoriteIndicators
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.auth.response.ApiLoginTokenResponse
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deeplink.data.DeeplinkManagerImpl
import com.quavenor.instrument.amounttools.CalculatorViewModel
import com.quavenor.service.WebSocketHandler
import kycsteps.KycStepTypes
import logging.Logger2
import session.SessionStore
import tuples.DataTuple

class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { (p1 as BalanceData).balance }
            1 -> { (p1 as BalanceData).balance }
            // Only a non-null token overwrites the session token; a response without one keeps the
            // previous value.
            2 -> {
                val response = p1 as VerifyResponse
                val token = response.token()
                if (token != null) {
                    SessionStore.token = token
                }
                Unit
            }
            3 -> { (p1 as ApiLoginTokenResponse).token() }
            4 -> {
                Logger2.warning(FavoriteIndicators.TAG, "Could not initialize favorite indicators", p1 as Throwable?)
                Unit
            }
            5 -> {
                Logger2.error(DeeplinkManagerImpl.TAG, "Error when tracking deeplink", p1 as Throwable?)
                Unit
            }
            6 -> {
                (p1 as IQFragment).close()
                Unit
            }
            7 -> {
                Logger2.error(WebSocketHandler.TAG, "Unable to load currencies", p1 as Throwable?)
                Unit
            }
            8 -> { (p1 as DataTuple).first() }
            9 -> {
                // Only touches the companion so that its class is initialized
                CalculatorViewModel.Companion
                Logger2.warning(SelectedBalance.TAG, "Error getSelectedBalance", p1 as Throwable?)
                Unit
            }
            else -> {
                // Keeps only the steps whose type is in the known set
                val steps = p1 as List<*>
                val filtered = ArrayList<Any?>()
                for (item in steps) {
                    // Every element must be a KycCustomerStep, or the cast throws before any
                    // result is returned.
                    val step = item as KycCustomerStep
                    if (KycStepTypes.ALLOWED.contains(step.stepType())) {
                        filtered.add(item)
                    }
                }
                // Order is kept and the input list is not changed: steps typed A, X, B with only A
                // and B allowed give a new list A, B, and an empty input gives an empty list.
                filtered
            }
        }
    }
}
