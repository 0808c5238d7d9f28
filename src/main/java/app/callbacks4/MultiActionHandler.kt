/*
 * Another kind-switched Function1 that carries a payload besides the owner. Kind 0 rewrites a
 * cached strike instrument's expirations under the cache's write lock. Kind 1 renders a
 * currency-conversion update. Kind 2 turns a verification response into the next auth request or
 * an error wrapped in a Single. Kind 3 clears the fragment back stack, and any higher kind
 * resolves an instrument. Every branch casts its inputs first, so a mismatched kind, owner or
 * payload fails at the cast.
 */
package app.callbacks4

import android.view.View
import androidx.fragment.app.FragmentManager
import app.auth.GenericError
import app.auth.InvalidCodeError
import app.auth.RequestsLimitError
import app.databinding.ExpirationDetailsBinding
import app.lambda.FragmentUtils
import app.margin.TextStateUpdate
import app.text.TextJoiner
import com.quavenor.core.LazyString
import com.quavenor.core.CoreServices
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.ChangePasswordAuthInfo
import com.quavenor.core.manager.model.CheckSocialAuthInfo
import com.quavenor.core.manager.model.EndTrialAuthInfo
import com.quavenor.core.manager.model.EndTrialBySocialAuthInfo
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.manager.model.RecoveryAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.manager.model.TrialAuthInfo
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.StrikeInstrument
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController
import kotlin.Unit
import kotlin.jvm.functions.Function1
import io.reactivex.Single

class MultiActionHandler(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as List<TradingExpiration>
                payload as StrikeInstrument
                owner as StrikeOptionManager.InstrumentCache
                // The id is read before locking so it can be used both for the lookup and for the
                // replacement.
                val instrumentId = payload.id
                // Read holds of this thread are released so the write lock can be taken, and restored afterwards
                val readLock = owner.lock.readLock()
                // A thread holding only read locks would deadlock asking for the write lock, so
                // its read holds are counted and dropped. If it already holds the write lock the
                // count is 0, because the write lock is reentrant. Example: two read holds, no
                // write hold, so two unlocks now and two relocks later.
                val unlockCount = with(owner.lock) {
                    if (writeHoldCount == 0) readHoldCount else 0
                }
                repeat(unlockCount) {
                    readLock.unlock()
                }
                val writeLock = owner.lock.writeLock()
                writeLock.lock()
                try {
                    val currentInstrument = owner.instrumentsById[instrumentId]
                    // An id no longer in the cache leaves everything untouched.
                    if (currentInstrument != null) {
                        val currentMode: StrikeSelectionMode = currentInstrument.selectionMode
                        val currentExpiration: TradingExpiration? = currentInstrument.currentExpiration()
                        // An empty list gives -1; a current expiration found in the new list keeps
                        // its position there; otherwise the first entry (0) is selected. Example:
                        // current expiration at position 2 of the new list gives 2, and one
                        // missing from it gives 0.
                        val expirationIndex = when {
                            p1.isEmpty() -> -1
                            currentExpiration != null -> {
                                p1.indexOf(currentExpiration)
                                    .takeIf { it != -1 } ?: 0
                            }

                            else -> 0
                        }
                        val selectedExpiration = p1.getOrNull(expirationIndex)
                        val strikes: List<Strike>
                        // This is null on an empty list. Any change from the instrument's current
                        // expiration discards its strikes and resets the strike index to -1.
                        val expirationChanged = selectedExpiration != currentInstrument.currentExpiration()
                        val new_strikeIndex = if (expirationChanged) {
                            strikes = emptyList()
                            -1
                        } else {
                            strikes = currentInstrument.strikes
                            currentInstrument.strikeIndex
                        }
                        // A manual selection only falls back to the default mode when the
                        // expiration actually changed.
                        val newMode: StrikeSelectionMode =
                            if (expirationChanged && currentMode == StrikeSelectionMode.MANUALLY) {
                                currentInstrument.defaultMode
                            } else {
                                currentMode
                            }
                        val serverClock = CoreServices.serverClock()
                        // This timestamp comes from the first expiration later than the server
                        // clock's end time, separately from expirationIndex; it is null when none
                        // is later.
                        val new_expiration = p1.firstOrNull { it.time() > serverClock.endTime }?.timestamp()
                        owner.replaceInstrument(
                            instrumentId,
                            currentInstrument.copy(
                                expirations = p1,
                                expiration = new_expiration,
                                expirationIndex = expirationIndex,
                                strikes = strikes,
                                strikeIndex = new_strikeIndex,
                                selectionMode = newMode
                            ),
                            0
                        )
                    }
                } finally {
                    // Read holds are restored before the write lock is released, a downgrade the
                    // lock permits, so no writer can slip in between.
                    repeat(unlockCount) {
                        readLock.lock()
                    }
                    writeLock.unlock()
                }
                return Unit
            }

            1 -> {
                // A null update leaves the views unchanged.
                p1 as TextStateUpdate?
                if (p1 != null) {
                    owner as VerticalMarginPendingBodyViewController
                    payload as ExpirationDetailsBinding
                    payload.currencyConversion.root.visibility =
                        if (p1.showConversion) View.VISIBLE else View.GONE
                    payload.currencyConversion.amount.text = p1.conversionText
                    // The colour comes from the owner's resolver, while visibility and text come
                    // straight from the update.
                    payload.currencyConversion.amount.setTextColor(owner.colorResolver.resolve(p1.conversionColor))
                }
                return Unit
            }

            2 -> {
                p1 as VerifyResponse
                // Failures are emitted as values inside Single.just, not as failed Singles, so
                // callers must inspect the emitted object.
                return when (p1.authCode) {
                    AuthCode.SUCCESS -> {
                        owner as VerifyInfo
                        payload as NewAuthProvider
                        // Each request type is resent through its matching provider call on a copy
                        // carrying the new token. Recovery ignores the token and returns the
                        // session completable, and registration passes null as its second
                        // argument.
                        when (val info = owner.authInfo) {
                            is ChangePasswordAuthInfo ->
                                payload.changePassword(info.copy(token = p1.token))

                            is CheckSocialAuthInfo ->
                                payload.checkSocialAuth(
                                    info.copy(
                                        token = p1.token
                                    )
                                )

                            is EndTrialAuthInfo ->
                                payload.endTrial(info.copy(token = p1.token))

                            is EndTrialBySocialAuthInfo ->
                                payload.endTrialBySocial(info.copy(token = p1.token))

                            is LoginAuthInfo ->
                                payload.login(info.copy(token = p1.token))

                            is RecoveryAuthInfo ->
                                payload.sessionCompletable()

                            is RegisterAuthInfo ->
                                payload.register(info.copy(token = p1.token), null)

                            is SocialAuthInfo ->
                                payload.authBySocial(info.copy(token = p1.token))

                            is TrialAuthInfo ->
                                payload.startTrial(info.copy(token = p1.token))
                        }
                    }

                    // The error carries the response description as its message and the raw auth
                    // code value.
                    AuthCode.REQUESTS_LIMIT_EXCEEDED ->
                        Single.just(
                            RequestsLimitError(
                                message = p1.description,
                                code = p1.authCode.value
                            )
                        )

                    // Description and code are wrapped as nullable lazy strings, not plain values.
                    AuthCode.INVALID_CODE ->
                        Single.just(
                            InvalidCodeError(
                                description = LazyString.orNull(p1.description),
                                errorCode = LazyString.orNull(p1.authCode.value)
                            )
                        )

                    else ->
                        Single.just(
                            GenericError(
                                message = p1.description,
                                code = p1.authCode.value,
                                logMessage = TextJoiner.joinThree(p1.description, " ", p1.authCode.value)
                            )
                        )
                }
            }

            3 -> {
                // A null name with the inclusive flag pops every entry on the back stack; p1 is
                // ignored.
                FragmentUtils.fragmentManager(payload as IQFragment)
                    .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return Unit
            }

            else -> {
                // The TabInfo cast only checks the argument's type; the instrument is resolved
                // from the payload's id and asset with no trailing selection.
                p1 as TabInfo
                payload as Instrument
                with(owner as TrailingNewEducationViewModel) {
                    return instrumentManager.resolve(
                        payload.id,
                        payload.asset,
                        TrailingSelectionState.NONE
                    )
                }
            }
        }
    }
}
