/*
 * Holds one stateless function whose kind picks a mapper, a predicate or an error logger. Mappers
 * pull one field out of a response or parse JSON, predicates test account or order events, and
 * loggers write the throwable with a fixed message and return Unit. Any kind other than 0 to 11
 * reads the event of a StateHolder's current state. The argument must match the kind, or the cast
 * throws.
 */
package app.result

import app.lambda.JsonParser
import app.logging.Logger2
import app.state.StateHolder
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.popupserver.PopupServerRequests
import com.quavenor.core.microservices.trading.response.order.OrderStatus
import com.quavenor.core.microservices.usersettings.response.UserSettingsResponse
import com.quavenor.islamic.data.IslamicAccountResponse
import com.quavenor.islamic.data.IslamicAccountStatus
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.profile.ProfileViewModel
import com.quavenor.signals.SignalsViewModel

/**
 * Unlike DepositCallback, this class carries no data, so every branch works only on its argument.
 */
class ResultMapper(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return popupItems(p1 as PopupServerRequests.Popups)
            }
            1 -> {
                logDefaultCountryError(p1 as Throwable?)
            }
            2 -> {
                logQrCodeError(p1 as Throwable?)
            }
            3 -> {
                logGroupMathError(p1 as Throwable)
            }
            4 -> {
                return parseLoginResponse(p1 as String)
            }
            5 -> {
                return isDeferredOrderDeleted(p1 as AudEvent<*>)
            }
            6 -> {
                return userSettings(p1 as UserSettingsResponse)
            }
            7 -> {
                logCountryError(p1 as Throwable?)
            }
            8 -> {
                logSignalsReloadError(p1 as Throwable?)
            }
            9 -> {
                return isIslamicAccountEnabled(p1 as IslamicAccountResponse)
            }
            10 -> {
                logFirstDemoDealError(p1 as Throwable)
            }
            11 -> {
                return balanceOf(p1 as BalanceData)
            }
            else -> {
                // Any kind above 11 or below 0 lands here and expects a StateHolder.
                return (p1 as StateHolder).mState.event
            }
        }
        // Only the logging branches reach this line.
        return Unit
    }

    private fun popupItems(it: PopupServerRequests.Popups): Any? {
        return it.items()
    }

    private fun logDefaultCountryError(it: Throwable?) {
        // Default-country failures are logged at warn level, country failures at info level, and
        // QR and first-demo-deal failures at error level.
        Logger2.warn(KycDocsTypeViewModel.TAG, "Unable to load default country", it)
    }

    private fun logQrCodeError(it: Throwable?) {
        Logger2.error("Unable to generate qrCode bitmap", it)
    }

    private fun logGroupMathError(it: Throwable) {
        Logger2.warn(PortfolioListViewModel.TAG, "Error during observing group math store", it)
    }

    private fun parseLoginResponse(it: String): LoginResponseV2 {
        // The parsed result is cast to LoginResponseV2, so any other type returned by the parser
        // throws ClassCastException.
        return JsonParser.fromJson(LoginResponseV2::class.java, it) as LoginResponseV2
    }

    private fun isDeferredOrderDeleted(it: AudEvent<*>): Boolean {
        // True only for DELETE events whose order status is in the deferred executed set. Because
        // && short-circuits, the Order cast runs only for DELETE events.
        return it.type == AudEvent.Type.DELETE &&
            OrderStatus.DEFERRED_EXECUTED_STATUSES.contains((it.data as Order).status)
    }

    private fun userSettings(it: UserSettingsResponse): Any? {
        return it.userSettings()
    }

    private fun logCountryError(it: Throwable?) {
        Logger2.info(ProfileViewModel.TAG, "Error getting country", it)
    }

    private fun logSignalsReloadError(it: Throwable?) {
        Logger2.info(SignalsViewModel.TAG, "Signal's reloading has been failed", it)
    }

    private fun isIslamicAccountEnabled(it: IslamicAccountResponse): Boolean {
        // Every status other than ENABLED, including disabled or pending ones, gives false.
        return it.status() == IslamicAccountStatus.ENABLED
    }

    private fun logFirstDemoDealError(it: Throwable) {
        Logger2.error("Unable to report first demo deal", it)
    }

    private fun balanceOf(it: BalanceData): Any? {
        return it.balance
    }
}
