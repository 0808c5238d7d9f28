/*
 * Packs one-argument lambdas for several screens into one Function1 chosen by kind. Some branches
 * log errors. Some update state, such as the stored access token or the launch logo. Others map a
 * value to a flag, a list or a UI state. A mismatched argument type throws at the cast, and any
 * kind outside 0 to 11 reaches the else branch.
 */
package app.dispatch3

import app.auth.AccessTokenStore
import app.logging.Logger2
import app.util.GsonHolder
import com.google.gson.reflect.TypeToken
import com.quavenor.R
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel
import com.quavenor.core.Core
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import com.quavenor.core.microservices.trading.response.position.CancelledBySystemReason
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.security.SecurityViewModel
import com.quavenor.vellarex.VideosHelper

/**
 * Groups several single-argument lambdas; [kind] selects which one runs.
 */
class ValueMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? = when (kind) {
        6 -> {
            Logger2.logError(CashbackIndicatorViewModel.TAG, "Error get cashback data and balance stream", t as Throwable)
            Unit
        }
        2 -> {
            Logger2.logFailure(SecurityViewModel.TAG, "Can't observe kyc steps", t as Throwable)
            Unit
        }
        9 -> {
            (t as IQFragment).restoreLaunchLogo()
            Unit
        }
        11 -> (t as DepositRouter).goBackToMethods()
        4 -> {
            val token = (t as VerifyResponse).token()
            // Only a non-null token replaces the stored one; a response without a token leaves the
            // previous value in place.
            if (token != null) {
                AccessTokenStore.accessToken = token
            }
            Unit
        }
        5 -> {
            val optional = t as Optional<*>
            // Params are read only when the optional holds a feature and that feature is enabled.
            val feature = if (optional.isPresent() && (optional.get() as Feature).isEnabled()) optional.get() as Feature else null
            var params: Any? = null
            if (feature != null) {
                // Both the application cast and the JSON parse sit inside this try, so a failure
                // in either goes to Assert.fail and leaves params null.
                try {
                    Core.getInstance() as IQHorApplication
                    val gson = GsonHolder.gson()
                    // Parses the params string as a JSON array; for example, "[1, 2]" gives a list
                    // of two numbers.
                    params = gson.fromJson<Any>(feature.params(), object : TypeToken<List<Any>>() {}.type)
                } catch (e: Throwable) {
                    Assert.fail("Can't parse feature params. [name = " + feature.name() + ", params=" + feature.params() + "]")
                }
            }
            // An absent, disabled or unparsable feature ends as an empty list, never null.
            params as List<*>? ?: emptyList<Any>()
        }
        3 -> (t as IQAccount) != IQAccount.EMPTY
        1 -> VideosHelper.Update(deviceId = t as String)
        // The when covers both steps, so it needs no else; STEP2 also passes true as the second
        // argument.
        7 -> when (t as TrailingNewEducationViewModel.Step) {
            TrailingNewEducationViewModel.Step.STEP1 ->
                TrailingNewEducationViewModel.State2(R.string.hdb_dialog_trl_education_item_4_title)
            TrailingNewEducationViewModel.Step.STEP2 ->
                TrailingNewEducationViewModel.State2(R.string.dialog_trl_education_item_5_title, true)
        }
        10 -> {
            val event = t as AudEvent<*>
            // True only for delete events whose position was not closed with a
            // CancelledBySystemReason; other event types give false. The event data must be a
            // Position, or the cast throws.
            event.type == AudEvent.Type.DELETE && (event.data as Position).closeReason() !is CancelledBySystemReason
        }
        0 -> (t as PositionsResponse).positions().isNotEmpty()
        8 -> {
            // A null throwable is printed as "null" instead of failing.
            Logger2.logMessage("Error on kyc screen: ${t as Throwable?}")
            Unit
        }
        else -> {
            // A null argument throws at the non-null assertion before Assert.fail runs.
            Assert.fail(TradeDetailUseCaseImpl.TAG, (t as Throwable?)!!)
            Unit
        }
    }
}
