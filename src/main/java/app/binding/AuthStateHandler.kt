/*
 * Handles one callback, chosen by the id fixed at construction, and casts target and argument to
 * whatever that branch expects. Id 0 handles the outcome of an email registration. Failures are
 * reported to analytics and routed to the view model's error or verify streams, while success
 * saves the login email and tells the welcome flow. Id 1 only logs a failed instrument removal.
 * Any other id asks a DepositRouter to open the currency selector. Every cast is unchecked, so
 * pairing an id with the wrong objects throws ClassCastException.
 */
package app.binding

import authresult.AuthMessageState
import authresult.AuthResult
import authresult.AuthSuccess
import authresult.AuthUnknownState
import authresult.GenericError
import authresult.VerifyRequiredResult
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.deposit.DepositRouter
import com.quavenor.welcome.VerifyAuthScreen
import com.quavenor.welcome.register.email.EmailRegistrationViewModel
import app.lambda.LiveDataUtils
import logging.Logger2
import java.io.Serializable
import java.util.ArrayList
import java.util.UUID

class AuthStateHandler(
    val target: Any?,
    val argument: Serializable?,
    val id: Int


) : Function1<Any?, Any?> {

    override fun invoke(v: Any?): Any? {
        val owner = this.target
        val payload = this.argument

        when (this.id) {
            0 -> {
                val result = (v as AuthResult)
                val viewModel = owner as EmailRegistrationViewModel

                // Every non-success result first turns progress off and, when it has a message,
                // sends a registration_error event. The type-specific handling further down still
                // runs after that.
                if (result !is AuthSuccess) {
                    viewModel.progressData.setValue(false)
                    val error = result.message

                    if (error != null) {
                        val client = CoreServices.analytics()
                        val bundle = AnalyticsParams.create()

                        val errorName = error.resolve(CoreServices.context().resources)
                        AnalyticsParams.put(bundle, "error_name", errorName)

                        // The code is optional, and errorCode stays null when the result has none;
                        // that null is still put into the bundle.
                        val errorCode = result.code?.resolve(CoreServices.context().resources)
                        AnalyticsParams.put(bundle, "error_code", errorCode)

                        client.event("registration_error", 0.0, bundle).send()
                    }
                }

                if (result is AuthSuccess) {
                    // In this branch the argument is the email, and it is cast and stored only
                    // after a successful result.
                    PreferencesHolder.prefs.put("login_email", payload as String)

                    val sessionInfo = viewModel.welcomeStateViewModel()
                    val savePassword = viewModel.savePassword

                    // savePassword is a delegated property, so its value is read through the
                    // delegate with the first entry of the property metadata.
                    val property = EmailRegistrationViewModel.delegatedProperties[0]
                    sessionInfo.onRegistered(savePassword.getValue(viewModel, property) as Boolean?)
                } else if (result is AuthMessageState) {
                    val message = LazyString.orNull(result.text)
                    LiveDataUtils.emit(viewModel.errorMessage, message)
                } else if (result is AuthUnknownState) {
                    // The user sees a fixed string resource here, not text from the result.
                    val message = LazyString.from(2132084544)
                    LiveDataUtils.emit(viewModel.errorMessage, message)
                } else if (result is VerifyRequiredResult) {
                    // The sixth VerifyInfo argument is null; the other arguments come from the
                    // result's fields.
                    val verifyInfo = VerifyInfo(result.verifyType, result.phone, result.email, result.token, result.identifier, null, result.expiresAt)
                    LiveDataUtils.emit(viewModel.verifyScreen, VerifyAuthScreen(verifyInfo))
                } else if (result is GenericError) {
                    val errorMessage = result.message
                    // A GenericError with no message falls back to the unknown-error text; its log
                    // message, if present, goes only to the error log.
                    val safeMessage = errorMessage ?: LazyString.UNKNOWN_ERROR_OCCURRED

                    LiveDataUtils.emit(viewModel.errorMessage, safeMessage)

                    val cause = result.logMessage
                    if (cause != null) {
                        Logger2.error(EmailRegistrationViewModel.TAG, cause, null)
                    }
                } else {
                    // Any other AuthResult subtype also shows the unknown-error text.
                    val defaultMessage = LazyString.UNKNOWN_ERROR_OCCURRED
                    LiveDataUtils.emit(viewModel.errorMessage, defaultMessage)
                }

                return Unit
            }
            1 -> {
                val tag = ConditionsAssetViewModel.TAG

                // Here target is the instrument UUID and argument its InstrumentType; the value
                // passed to invoke is ignored.
                val errorMessage =
                    "Cannot remove instrument ${owner as UUID}, ${payload as InstrumentType}"

                Logger2.error(tag, errorMessage, null)
                return Unit
            }
            else -> {
                // For ids other than 0 and 1, the invoked value is the router, and target and
                // argument supply the cashbox item and currency list. The router's result is
                // returned as is.
                val listener = v as DepositRouter
                return listener.openCurrencySelector(owner as CashboxItem, payload as ArrayList<com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling>)
            }
        }
    }
}
