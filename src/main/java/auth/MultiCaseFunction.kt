/*
 * A unary function whose caseId selects one of several unrelated conversions used in Rx chains.
 * These include building a logout Completable from a session id, filtering verification warnings,
 * logging errors, closing a fragment, unwrapping optionals and simple checks. Each case casts its
 * input first, so an input of the wrong type throws ClassCastException.
 */
package auth

import android.view.View
import app.callbacks4.InstrumentChanged
import com.quavenor.zenmerio.ChartIndicatorsBridge
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.rx.RetryCountFunction
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.debugmenu.debugmenu.feature.DebugMenuFeature
import com.quavenor.deposit.DepositRouter
import com.quavenor.instruments.InstrumentItem
import com.quavenor.withdraw.verify.VerificationWarning
import com.quavenor.withdraw.verify.VerificationWarningType
import io.reactivex.Completable
import logging.Logger2
import models.Result
import okhttp3.FormBody
import requests.RequestBuilderFactory
import responses.ErrorMapper
import responses.ResponseParser

class MultiCaseFunction(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val ssid = value as String
                // An empty session id skips logout entirely and completes at once.
                if (ssid.length > 0) {
                    val beforeLogout: Completable =
                        io.reactivex.internal.operators.completable.CompletableFromAction(LogoutAction())
                    val body = FormBody.Builder().build()
                    val logout = HttpClient.request(
                        RequestBuilderFactory.create(HttpClient)
                            .url(CoreServices.config().apiUrl() + "api/v1.0/logout")
                            .post(body),
                        ResponseParser,
                        ErrorMapper
                    ).ignoreElement()
                    // LogoutAction runs on subscription, before the POST to api/v1.0/logout.
                    // retryWhen resubscribes the whole chain, so a failed request runs the action
                    // again too. LogoutCallback runs only after an attempt completes.
                    beforeLogout
                        .andThen(logout)
                        .retryWhen(RetryCountFunction("Logout", 15))
                        .doOnComplete(LogoutCallback())
                } else {
                    Completable.complete()
                }
            }

            // Keeps only warnings whose type is not NONE.
            1 -> return (value as List<*>).filter { (it as VerificationWarning).type != VerificationWarningType.NONE }

            2 -> {
                val it = value as Throwable
                Logger2.error(ChartIndicatorsBridge.TAG, "Unable to get volume enabled", it)
                // The logging cases return Unit so the function still yields a value.
                Unit
            }

            3 -> {
                val it = value as Throwable
                Logger2.report(DebugMenuFeature.TAG, it)
                Unit
            }

            4 -> (value as IQFragment).close()
            5 -> {
                value as View
                Unit
            }
            // An absent Optional yields null.
            6 -> (value as Optional<Result>).orNull()
            7 -> (value as List<*>).isNotEmpty()
            8 -> (value as InstrumentChanged).hasFlag(64)
            9 -> (value as DepositRouter).openWaitingScreen()
            else -> {
                // The cast only checks the type; this case always answers false.
                value as InstrumentItem
                false
            }
        }
    }
}
