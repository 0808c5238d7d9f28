/*
 * Runs one of sixteen callbacks, picked by the `branch` number given at construction, against the
 * captured `target` and the incoming argument. The same cast-and-dispatch pattern is used. Several
 * branches build and return reactive pipelines without subscribing to them: a mapped Single, a
 * Maybe flat-mapped to a Completable, and a distinct-until-changed position stream. Branch 0
 * prunes expired expirations in two phases. It first collects removals under the read lock and
 * then applies them under the write lock, sharing the storage's `pendingRemovals` list between the
 * phases. The last branch throws when it receives a non-empty error map.
 */
package app.callbacks4

import app.router.PositionTabFilter
import assetconditions.ConditionsMapper
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionAdapter
import com.quavenor.core.microservices.risks.response.commission.CommissionsResponse
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.toOptional
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.kycconfirmation.KycConfirmationViewModel
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.hor.managers.tab.TabInstrumentUpdater
import com.quavenor.hor.managers.tab.TabManager
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.portfolio.hor.tabs.PortfolioTabsViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.staking.faq.StakingFunction
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.withdrawal.method.oneclick.OneClickMethodViewModel
import compareops.ComparePredicate
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.read
import kotlin.concurrent.write
import links.LinkDecorator
import logging.Logger2
import mapops.MapFunction
import maybeops.CompletableFunction
import onboardingflow.StepNavigator
import onboardingstate.StepsState
import portfolio.support.PortfolioStatData
import switchops.SwitchFunction
import velrorex.ui.VelroRexComponentImpl
import traderoomops.LanteRelFunction
import web.WebPageOpener

/**
 * `target` and `branch` are fixed at construction, so one instance always runs the same branch.
 */
class ReactiveMappingDispatchFunction(
    @JvmField val target: Any?,
    @JvmField val branch: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (branch) {
            0 -> {
                val time = arg as Long
                val storage = target as StrikeOptionManager.Storage
                val lock = storage.lock
                val manager = storage.`this$0`
                val pending = storage.pendingRemovals
                // Collects expirations whose deadline has passed; an option that had one of them
                // selected moves on to the next still open expiration instead
                lock.read {
                    for (option in storage.options.values) {
                        val removal = ExpirationRemoval(option)
                        val stale = removal.expirations
                        val expirations = option.expirations
                        val size = expirations?.size ?: 0
                        // This assumes expirations are sorted by deadline, because the loop stops
                        // at the first deadline not earlier than `time`. Example: deadlines 100,
                        // 200, 300 with time 250 check only the first two.
                        for (i in 0 until size) {
                            val expiration = expirations!![i]
                            if (expiration.deadline >= time) {
                                break
                            }
                            // A selected expiration is not queued for removal. Instead, the option
                            // is stored again with the first expiration whose deadline is after
                            // the current clock time, or null if there is none.
                            if (manager.selectedExpirations.isSelected(option.asset, expiration.time, expiration.period)) {
                                val timeManager = CoreServices.timeManager()
                                val next = expirations.firstOrNull { it.deadline > timeManager.currentTime() }
                                storage.putOption(option.id, option.copy(selectedExpirationTime = next?.time), 0)
                            } else {
                                stale.add(expiration)
                            }
                        }
                        // Only options with at least one stale expiration are queued.
                        if (stale.isNotEmpty()) {
                            pending.add(removal)
                        }
                    }
                }
                // The outer check skips taking the write lock when nothing is queued. The inner
                // check repeats it after the lock is held, because another thread may have drained
                // the list in between.
                if (pending.isNotEmpty()) {
                    lock.write {
                        if (pending.isNotEmpty()) {
                            for (i in 0 until pending.size) {
                                storage.removeExpirations(pending[i])
                            }
                            // The list is cleared so the next tick starts empty.
                            pending.clear()
                        }
                    }
                }
                Unit
            }
            1 -> {
                val instr: BinaryOptionManager.OptionStorage = arg as BinaryOptionManager.OptionStorage
                // The lookup result may be null, so it is wrapped into an optional.
                toOptional(instr.findOption(target as UUID))
            }
            2 -> {
                Logger2.warn(
                    ToolsViewModel.TAG,
                    "Failed to load indicators for category " + target,
                    (arg as Throwable)
                )
                Unit
            }
            3 -> {
                val it: Long? = arg as Long?
                Logger2.log(it.toString())
                val localVar1 = (target as EmailConfirmViewModel)
                    .mutableEmailText
                // Throws NullPointerException on a null value, after it has already been logged.
                val millis: Long = it!!
                // Example: 125000 ms gives 2 minutes. The remaining 5000 ms gives 5 seconds, which
                // formats as "02:05".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
                val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(
                    millis - TimeUnit.MINUTES.toMillis(minutes)
                )

                // `String.format` uses the default locale here.
                String.format(
                    "%02d:%02d",
                    *arrayOf<Any>(
                        minutes,
                        seconds
                    )
                )
                    .also { localVar1.postValue(it) }
                Unit
            }
            4 -> {
                val single = (target as ConditionsAssetViewModel).instrumentManager.loadConditions(arg as Asset)
                // The returned Single maps the loaded conditions through ConditionsMapper and does
                // nothing until the caller subscribes.
                io.reactivex.internal.operators.single.SingleMap(single, ConditionsMapper())
            }
            5 -> {
                (target as IQFragment)
                    .close()
                Unit
            }
            6 -> {
                val tbd: StepsState = arg as StepsState
                // Only the Next action is handled; any other action throws
                // NoWhenBranchMatchedException.
                if (target != StepNavigator.Action.Next) {
                    throw NoWhenBranchMatchedException()
                }
                // Moves to the next step, starting over after the last one
                val next = tbd.currentStep + 1
                val steps = tbd.listStep
                // Example: with 3 steps and current step 2, next is 3, which is not below 3, so it
                // wraps to 0. An empty list also yields 0.
                StepsState(steps, if (next < steps.size) next else 0)
            }
            7 -> {
                val it: IQFragment = arg as IQFragment
                // The results of this call and of the router call are discarded.
                CoreServices.app()
                val opener = WebPageOpener
                val component = target as VelroRexComponentImpl
                component.coreDependencies.router()
                // The page address is built from the configured host plus a fixed path, then
                // passed through LinkDecorator with null before it opens.
                opener.openUrl(
                    it,
                    LinkDecorator.decorate(
                        "https://" + component.coreDependencies.config().host() + "/margin-trading-basics",
                        null
                    )
                )
                Unit
            }
            8 -> {
                (target as PortfolioTabsViewModel)
                    .statData
                    .setValue(arg as PortfolioStatData)
                Unit
            }
            9 -> {
                val commissionsResponse: CommissionsResponse = arg as CommissionsResponse

                // One adapter is made per commission, and every adapter gets the same instrument
                // type.
                commissionsResponse
                    .commissions
                    .map { CommissionAdapter(target as InstrumentType, it) }
            }
            10 -> {
                val info = arg as TabInfo
                val tabManager = target as TabManager
                val localVar1 = tabManager
                    .instruments
                    .findInstrument(info.assetId, info.asset.instrumentType)
                val updater = TabInstrumentUpdater(tabManager, info)
                // The updater runs on the instrument found; if the Maybe is empty, the Completable
                // finishes without calling it.
                MaybeFlatMapCompletable(localVar1, CompletableFunction(updater, 12))
            }
            11 -> {
                (target as OneClickMethodViewModel)
                    .isConfirmed
                    .setValue(true)
                Unit
            }
            12 -> {
                val error: Throwable = arg as Throwable
                (target as KycConfirmationViewModel)
                    .isLoading
                    .postValue(false)
                // The loading flag is posted as false before the error is logged, so the spinner
                // clears on failure.
                Logger2.error(
                    KycConfirmationViewModel.TAG,
                    "Unable to confirm requirement",
                    error
                )
                Unit
            }
            13 -> {
                val tabs = TabHelper.getInstance().getTabs()
                val model = target as LanteRelViewModel
                val positions = model.portfolioManager.observePositions()
                val filter = PositionTabFilter(tabs)
                // Positions are first filtered against the current tabs, which are read once when
                // this branch runs.
                val mapped = positions.mapItems(MapFunction(filter, 11))
                val comparison = StakingFunction(1)
                val comparer = ComparePredicate(comparison, 17)
                // Consecutive emissions that the comparer considers equal are dropped before the
                // switch-map step.
                val distinct = FlowableDistinctUntilChanged(mapped, Functions.identity(), comparer)
                val handler = LanteRelFunction(model, 15)
                // The pipeline is returned unsubscribed; the caller decides when it starts.
                distinct.switchMapItems(SwitchFunction(handler, 24))
            }
            14 -> {
                val option = arg as StrikeOption
                val strike = option.selectedStrike
                // When no strike is selected, the result is the empty string.
                if (strike != null) {
                    (target as FxConfirmationViewModel).priceFormatter(option.asset).format(strike.value)
                } else {
                    ""
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val errors = arg as Map<Position, String?>
                // An empty map passes. A non-empty map throws even when it lacks an entry for
                // `target`, in which case the exception message is null.
                if (errors.isNotEmpty()) {
                    throw RuntimeException(errors[target as Position])
                }
                Unit
            }
        }
    }
}
