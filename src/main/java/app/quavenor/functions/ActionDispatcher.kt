/*
 * Runs one of several unrelated actions chosen by the integer kind, casting target, argument and
 * the input to whatever that branch needs. As a Callable it builds a new OptionStorage from a
 * BinaryOptionManager. As a function, kind 0 removes an option from such a storage under its write
 * lock and publishes the removal. Kind 1 pushes an updated instrument into a strike list
 * repository, and every other kind handles an AuthResult for a verify view model. A kind paired
 * with values of the wrong types fails with ClassCastException at the first cast.
 */
package app.quavenor.functions

import authresult.AuthResult
import authresult.Denied
import authresult.Failed
import authresult.FailedWithDetails
import authresult.Rejected
import authresult.ReverifyRequired
import authresult.Success
import com.quavenor.core.CoreApp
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
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.Assert
import com.quavenor.instruments.InstrumentState
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.welcome.AuthDone
import com.quavenor.welcome.CombineScreen
import com.quavenor.welcome.PasswordChangeScreen
import com.quavenor.welcome.VerifyAuthScreen
import com.quavenor.welcome.sybefen.VerifyAuthViewModel
import app.callbacks4.InstrumentRemoved
import logging.Logger
import strikelist.StrikeListBuilder
import verifylogging.VerifyAuthLog
import java.util.UUID
import kotlin.Unit
import kotlin.concurrent.write

/**
 * What target and argument hold depends on kind: a UUID and a manager for kind 0, a
 * StrikeListBuilder and an expiration for kind 1, a VerifyAuthViewModel and a VerifyInfo
 * otherwise.
 */
class ActionDispatcher(val kind: Int, val target: Any, val argument: Any) : (Any) -> Any,
        java.util.concurrent.Callable<BinaryOptionManager.OptionStorage> {

    /** The (target, kind) form, run as a Callable: kind 0 builds the option storage of [target]. */
    constructor(target: Any, kind: Int) : this(kind, target, Unit)

    /** Builds a fresh option storage of the BinaryOptionManager [target] (the only kind used). */
    override fun call(): BinaryOptionManager.OptionStorage = (target as BinaryOptionManager).OptionStorage()

    /**
     * Returns an empty Completable for kind 0, the repository's result for kind 1 and Unit for
     * every other kind.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val id = target as UUID
                val data = p1 as BinaryOptionManager.OptionStorage
                // The option and its disposable are removed inside one write lock. The disposable
                // is removed and disposed only when an option was actually present under the id.
                val option = data.optionsLock.write {
                    data.options.remove(id)?.also {
                        (argument as BinaryOptionManager).optionDisposables.remove(id)?.dispose()
                    }
                }
                // Runs after the write block has returned, so subscribers to changes are notified
                // without the lock held.
                if (option != null) {
                    (argument as BinaryOptionManager).changes.onNext(InstrumentRemoved(option))
                } else {
                    Logger.warning(BinaryOptionManager.TAG, "Remove failed: instrument with id $id was not found", null)
                }
                // Completes at once whether or not the id was found; a missing id only produces
                // the warning above.
                io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
            }
            1 -> {
                // A MANUALLY strike selection is passed on as CLOSEST, and every other mode passes
                // null to updateInstrument.
                val strike = p1 as InstrumentState
                val expiration = argument as TradingExpiration
                (target as StrikeListBuilder).repository.updateInstrument(strike.id, strike.asset, expiration, when (strike.strikeSelectionMode) {
                    StrikeSelectionMode.MANUALLY -> StrikeSelectionMode.CLOSEST
                    else -> null
                })
            }
            else -> {
                val result = p1 as AuthResult
                val success = result is Success
                target as VerifyAuthViewModel
                // Progress is switched off for every non-Success result; on Success it is left
                // untouched here.
                if (!success) target.progress.setValue(false)

                val info = argument as VerifyInfo
                when {
                    success -> {
                        // An authInfo subtype matched by no branch does nothing, but the success
                        // log below is still written.
                        when(info.authInfo) {
                            is EndTrialAuthInfo, is EndTrialBySocialAuthInfo -> {
                                // Ending a trial reports registration with true, while a plain or
                                // social registration below passes false.
                                target.authViewModel.onRegistered(true)
                            }
                            is ChangePasswordAuthInfo -> {
                                target.authViewModel.authDone.onNext(AuthDone.CHANGE_PASSWORD)
                            }
                            is LoginAuthInfo, is CheckSocialAuthInfo -> {
                                target.authViewModel.onLoggedIn()
                            }
                            is RegisterAuthInfo, is SocialAuthInfo -> {
                                target.authViewModel.onRegistered(false)
                            }
                            is TrialAuthInfo -> {
                                // A successful trial result is not expected to reach this handler,
                                // so it is treated as an assertion failure.
                                Assert.fail("VerifyAuthViewModel won't be called in case of trial registration")
                            }
                            is RecoveryAuthInfo -> {
                                // Recovery leads to the password change screen only when the
                                // config enables it, and otherwise to CombineScreen(false).
                                target.screen.setValue(if(CoreApp.config().isPasswordChangeEnabled()) PasswordChangeScreen(info) else CombineScreen(false))
                            }
                        }
                        Logger.info(VerifyAuthLog.TAG, "Authorized successfully", null)
                    }
                    // Each error branch prefers the message carried by the result and falls back
                    // to the view model's text for that result type.
                    result is Rejected -> target.showError(result.message ?: target.messages.rejectedMessage)
                    result is ReverifyRequired -> {
                        val authInfo = info.authInfo
                        // A RegisterAuthInfo is replaced by a LoginAuthInfo with the same login,
                        // password and token. The repeated verification's success then goes
                        // through onLoggedIn rather than onRegistered; any other authInfo is
                        // reused unchanged.
                        target.screen.setValue(VerifyAuthScreen(if (authInfo is RegisterAuthInfo) info.copy(LoginAuthInfo(authInfo.login, authInfo.password, authInfo.token)) else info))
                    }
                    result is Denied -> target.showError(result.message ?: target.messages.deniedMessage)
                    // Failed and FailedWithDetails also clear the entered input, unlike Rejected
                    // and Denied.
                    result is Failed -> {
                        target.showError(result.message ?: target.messages.failedMessage)
                        target.clearInput.setValue(Unit)
                    }
                    result is FailedWithDetails -> {
                        target.showError(result.message ?: target.messages.failedMessage)
                        target.clearInput.setValue(Unit)
                        // Details are logged only when present; the user still sees just the
                        // message.
                        result.details?.let { Logger.error(VerifyAuthLog.TAG, it, null) }
                    }
                    else -> {
                        // An unrecognised result type ignores any message it carries and shows the
                        // generic failure text.
                        target.showError(target.messages.failedMessage)
                        target.clearInput.setValue(Unit)
                    }
                }
                Unit
            }
        }
    }
}
