/*
 * Groups stateless callbacks into one Function1 that picks its behaviour by kind. Some branches
 * map a value: formatting a balance, reading selections or verification state, flattening lists,
 * or building per-expiration preferences. Several branches log a Throwable and swallow it by
 * returning Unit. Two branches have side effects: storing downloaded translations and recording a
 * registration. An unlisted kind treats the argument as a Throwable and fails an assertion.
 */
package app.functions3

import com.quavenor.asset.repository.AssetExpirationRepository
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.cashback.ui.asset_selector.CashbackAssetSelectorViewModel
import com.quavenor.core.analytics.AuthType
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.Assert
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl
import com.quavenor.lanterel.LanteRelViewModel
import app.account.LiveStreamProvider
import app.cashback.ResultMapper
import app.lambda.JsonParser
import app.lambda.ThreadUtils
import app.withdraw.cashbox.CashboxDependencies
import auth.AuthManager
import auth.result.AuthResult
import auth.result.AuthSuccess
import tracking.EventParams
import lang.LangData
import leverage.LeverageSelection
import logging.Logger2
import java.util.ArrayList

class ResultActionFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // A null balance or a null amount yields "" instead of a formatted money string.
            0 -> {
                val balanceData = p1 as MarginalBalanceData
                return (balanceData.balance?.amount()?.let {
                    AmountFormatter.formatMoney(
                        it,
                        balanceData.currency,
                        false,
                        false,
                        false,
                        14
                    )
                } ?: "")
            }
            // Ignores its input and returns Unit, for callers that need a callback which does
            // nothing.
            1 -> {
                return Unit
            }
            // Kinds 2 through 5 only log the throwable, at exception, info, warning and warning
            // level respectively, and then swallow it.
            2 -> {
                val e1 = p1 as Throwable
                Logger2.exception(UpdateOrderUseCaseImpl.TAG, e1)
                return Unit
            }
            3 -> {
                val e1 = p1 as Throwable
                Logger2.info(
                    BinaryExpirationChooserViewModel.TAG, "selectExpiration error", e1
                )
                return Unit
            }
            4 -> {
                val e1 = p1 as Throwable
                Logger2.warning(
                    ConditionsAssetViewModel.TAG, "Error occurred", e1
                )
                return Unit
            }
            5 -> {
                val e1 = p1 as Throwable
                Logger2.warning(
                    CashbackAssetSelectorViewModel.TAG,
                    "Error get cashback label visibility in asset selector",
                    e1
                )
                return Unit
            }
            6 -> {
                val langData = p1 as LangData
                // Translations are stored only when the response succeeded, has translations, and
                // those serialize to non-empty JSON. Otherwise nothing is written or refreshed.
                if (langData.success) {
                    val s = langData.translations
                    if (s != null) {
                        val u = JsonParser.toJson(s)
                        if (u.isNotEmpty()) {
                            CoreServices.localization()
                            // The assertion expects this branch to run off the main thread,
                            // because it writes preferences.
                            Assert.isFalse(ThreadUtils.isMainThread(), "Saving translations on main thread")
                            SharedPrefs("localized_pref_name").putString(
                                "localization_json", u
                            )
                            val prefs = PreferencesHolder.prefs
                            // A missing version removes the stored one, so a stale version is
                            // never kept next to new translations.
                            val obj = langData.version
                            if (obj != null) {
                                prefs.putString(
                                    "localization_version",
                                    obj
                                )
                            } else {
                                prefs.remove("localization_version")
                            }
                            // Clears the copy kept in trading prefs. refresh runs last so that the
                            // localization reads the newly written JSON.
                            TradingPrefs.prefs.remove("localization_json")
                            CoreServices.localization().refresh()
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val authResult = p1 as AuthResult
                // These preference writes and the session clear happen for every AuthResult. Only
                // the tracked value tells the outcomes apart: 1.0 for AuthSuccess and 0.0
                // otherwise.
                TradingPrefs.setAuthType(AuthType.EMAIL)
                TradingPrefs.prefs.putBoolean("shouldWriteTrialLaunch", true)
                TradingPrefs.setRegistered(true)
                AuthManager.clearSession()
                val analytics = CoreServices.analytics()
                val params = EventParams.create(null, 3)
                params.n("is_trial", true)
                analytics.trackValue(
                    "registration",
                    if (authResult is AuthSuccess) 1.0 else 0.0,
                    params, false
                )
                return Unit
            }
            8 -> {
                // Ignores the argument and casts the provider's current value to
                // LiveStreamProvider, which throws if it holds another type.
                return (CashboxDependencies.streamProvider.value as LiveStreamProvider).getStream()
            }
            9 -> {
                val longVal = p1 as Long
                // Each expiration id gets its own SharedPrefs, named from the id and the bracket
                // strings.
                val format = (ResultMapper.concatWithLong(longVal, "AssetExpiration[", "]"))
                return AssetExpirationRepository.UserPrefs(
                    longVal, format.let {
                        return@let SharedPrefs(it)
                    })
            }
            10 -> {
                val algorithmParameters = p1 as Array<*>
                var result = ArrayList<Any?>()
                // Flattens one level: elements that are not lists, including nulls, are skipped.
                // For example, [[1, 2], "x", [3]] gives [1, 2, 3].
                for (x in 0 until algorithmParameters.size) {
                    val numArray = algorithmParameters[x] as? List<*>
                    if (numArray != null) {
                        result.addAll(numArray)
                    }
                }
                return result
            }
            11 -> {
                var trailingSelectionHolder = p1 as TrailingSelectionHolder
                return trailingSelectionHolder.selection
            }
            12 -> {
                var verificationInitData = p1 as VerificationInitData
                return verificationInitData.verificationState()
            }
            13 -> {
                var marginInstrumentData = p1 as MarginInstrumentData
                // Wraps the instrument's details in an Optional for callers that expect one.
                return Optional.of(
                    marginInstrumentData.details
                )
            }
            14 -> {
                val e1 = p1 as Throwable
                Logger2.error(LeverageSelection.TAG, "Error during selecting leverage", e1)
                return Unit
            }
            15 -> {
                val bool = p1 as Boolean
                // Only logs whether the TPSL changed; the value is not returned.
                if (bool) {
                    Logger2.info(
                        LanteRelViewModel.TAG,
                        "TPSL has been changed",
                        null
                    )
                } else {
                    Logger2.info(
                        LanteRelViewModel.TAG,
                        "TPSL has NOT been changed",
                        null
                    )
                }
                return Unit
            }
            16 -> {
                // Passes the Boolean through unchanged.
                val bool = p1 as Boolean
                return bool
            }
            else -> {
                // Any unlisted kind casts the argument to Throwable, so a non-throwable input
                // fails with ClassCastException before the assertion runs.
                val e1 = p1 as Throwable
                Assert.fail(
                    TradeDetailUseCaseImpl.TAG,
                    e1
                )
                return Unit
            }
        }
    }
}
