/*
 * Holds fifteen stateless callbacks picked by caseIndex, each working only on its argument. Some
 * log errors, some read a field, and some test a value. Others store registration flags and clear
 * the session, or go back from a fragment. Branches 12 and 14 choose a Flowable or fall back to an
 * empty one. Branch 10 turns staking settings into a banner state with the highest rate, and the
 * last branch flattens margin instruments into a map of active markups.
 */
package app.callbacks4

import android.view.View
import auth.AuthManager
import authresult.AuthSuccess
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.kyc.response.VerificationState
import com.quavenor.core.microservices.risks.response.markup.ActiveMarkups
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.currency_selector.DepositCurrencySelectorV2ViewModel
import com.quavenor.fragment.rightpanel.data.InstrumentData
import com.quavenor.instruments.StrikeOption
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.staking.common.data.models.StakingBannerState
import deposit.constructor.property.PropertyHolder
import expiry.ExpirationRegistry
import logging.Logger
import markup.MarkupKey
import staking.StakingSetting
import verification.VerificationInfo
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class SwitchedFunction(
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * The when value is returned as is, so branches 0, 4, 6 and 9 return whatever their Logger
     * call returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                Logger.reportError("Error init digital instrument")
            }
            1 -> {
                val instrumentEvent = p1 as InstrumentEvent
                instrumentEvent.instrument
            }
            2 -> {
                val strikeOption = p1 as StrikeOption
                strikeOption.bmiBidValue
            }
            3 -> {
                val verifyMethod = p1 as VerifyMethod
                // True only for PUSH; every other method gives false.
                verifyMethod == VerifyMethod.PUSH
            }
            4 -> {
                val throwable = p1 as Throwable
                Logger.logError(
                    DepositCurrencySelectorV2ViewModel.TAG,
                    "Error when observing continue button enabled state",
                    throwable
                )
            }
            5 -> {
                val authResult = p1
                // The two registration flags are set only on AuthSuccess, but the session is
                // cleared for every auth result.
                if (authResult is AuthSuccess) {
                    TradingPrefs.storage.put("shouldWriteRegistrationLaunch", true)
                    TradingPrefs.setShouldEnableMarginAfterReg(true)
                }
                AuthManager.clearSession()
                Unit
            }
            6 -> {
                val throwable: Throwable = p1 as Throwable
                Logger.logError(PortfolioListViewModel.TAG, "Error during observing group math store", throwable)
            }
            7 -> {
                // A null VerificationInfo makes invoke return false at once.
                val verificationInfo: VerificationInfo =
                    p1 as VerificationInfo? ?: return false
                // Enum constants are single instances, so this identity check means any state
                // other than OK gives true.
                verificationInfo.state !== VerificationState.OK
            }
            8 -> {
                val indicator = p1 as MetaIndicator
                indicator.availableTypes
            }
            9 -> {
                Logger.logException("RxCommon", p1 as Throwable)
            }
            10 -> {
                val s = p1 as Optional<List<StakingSetting>>
                if (s.isPresent()) {
                    var max: BigDecimal? =
                        null
                    // compareTo ignores BigDecimal scale and only a strictly larger rate replaces
                    // max, so for rates 3.5, 7, 7.0 the first 7 is kept.
                    for (c in s.requireValue()) {
                        val d = c.rate
                        if (max == null || max.compareTo(d) < 0) {
                            max = d
                        }
                    }
                    // An empty settings list leaves max null, and the banner is built without a
                    // formatted rate.
                    val maxUsedOptions = max?.let { AmountFormatter.toAmount(it, true) } ?: ""
                    Optional.of(
                        StakingBannerState(maxUsedOptions)
                    )
                } else {
                    // An absent settings value gives an empty banner state rather than a banner.
                    Optional.empty<StakingBannerState>()
                }
            }
            11 -> {
                val view = p1 as View
                val view2 = view
                // The safe cast gives null when the view has no tag or a tag of another type.
                view2.getTag() as? PropertyHolder<*>
            }
            12 -> {
                val balanceData = p1 as BalanceData
                // Without a delay the empty Flowable completes at once; with one, a timer emits a
                // single item after 3000 ms.
                if (!balanceData.shouldDelay()) io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE else io.reactivex.Flowable.timer(
                    3000,
                    TimeUnit.MILLISECONDS
                )
            }
            13 -> {
                val iQFragment = p1 as IQFragment
                CoreServices.getNavigator()
                // If the fragment has no activity, nothing happens.
                iQFragment.getActivity()?.onBackPressed()
                Unit
            }
            14 -> {
                val data = p1 as InstrumentData

                // If no expiration manager exists for the instrument's type, an empty Flowable is
                // returned.
                ExpirationRegistry.getInstance().getManager(data.instrument.type)?.observe(data.instrument)
                    ?: io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
            }
            else -> {
                // Each entry maps an integer key to its margin instruments, and every instrument
                // becomes a MarkupKey paired with an ActiveMarkups that holds only its own markup.
                val map = p1 as Map<Int, List<MarginInstrumentData>>
                val arrayList: MutableList<Any?> = ArrayList<Any?>()
                for (entry in map.entries) {
                    val key = entry.key
                    val key2: Int = key
                    val value = entry.value
                    val arrayList2: MutableList<Any?> = ArrayList<Any?>(value.size)
                    for (data2 in value) {
                        val expirationType = ExpirationType.fromValue(data2.expirationType)
                        // The key pairs the map key with the instrument's expiration type. Under
                        // key 5, instruments d1 and d2 with different expiration types give two
                        // map entries.
                        val markupKey = MarkupKey(key2, expirationType)
                        arrayList2.add(
                            Pair(
                                markupKey, ActiveMarkups(
                                    key2,
                                    expirationType,
                                    listOf(
                                        data2.markup
                                    )
                                )
                            )
                        )
                    }
                    arrayList.addAll(
                        arrayList2
                    )
                }
                (arrayList as List<Pair<*, *>>).toMap()
            }
        }
    }
}
