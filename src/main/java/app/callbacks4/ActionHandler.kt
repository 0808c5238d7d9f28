/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The constructor's kind
 * picks a branch of invoke, and that branch casts owner (the captured context) and the argument p1
 * to the types it expects. A kind paired with the wrong owner or argument fails at the first cast.
 * Side-effect branches return Unit; the others return a Boolean predicate, an Rx stream, a built
 * object, a formatted value or a loader state. The two constructor fields are the only state.
 */
package app.callbacks4

import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.model.indicator.constructor.Constructor
import com.quavenor.zenmerio.model.indicator.constructor.Inputs
import com.quavenor.core.IQAccount
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.microservices.kyc.response.requirement.KycRequirement
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.Assert
import com.quavenor.core.util.DateFormats
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.portfolio.hor.PortfolioLastOpenRepository
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.splash.MainLoaderContentState
import com.quavenor.staking.common.ui.navigation.StakingArgs
import com.quavenor.staking.common.ui.navigation.StakingNavigator
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.tradinghistory.details.PositionDetailsClickUseCaseImpl
import io.reactivex.internal.functions.Functions
import app.callbacks8.TradeFragmentAction
import app.async.Callbacks.FailureCallback
import trading.ui.BalanceHintPresenter
import app.dispatch.ListFormatter
import app.functions3.MappingFunction
import app.lambdas2.StakingViewModel
import app.portfolio.schedule.ViewHolder
import chat.room.messages.RoomEventFunction
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment as Fragment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import java.util.UUID
import com.quavenor.core.Logger2

class ActionHandler(
    val owner: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Any InstrumentEvent is accepted here, but the result is true only for an
                // InstrumentInitialized event whose instrument id equals the owner UUID and is
                // initialized; removals and other ids give false.
                p1 as InstrumentEvent
                return p1 is InstrumentInitialized &&
                    p1.instrument.id == owner as UUID &&
                    p1.instrument.isInitialized
            }

            1 -> {
                p1 as StakingArgs.ResultScreen
                val navigation = (owner as StakingViewModel).navigation
                // The navigator builds the result-screen command, and LiveData postValue delivers
                // it on the main thread.
                navigation.commands.postValue((navigation.navigator as StakingNavigator).resultCommand(p1))
                return Unit
            }

            2 -> {
                owner as ToastEntity
                with(p1 as TradeFragment) {
                    // With no toast holder nothing happens, not even the flush.
                    toast?.apply {
                        // Toasts arriving within 300 ms of the last queued one are dropped
                        if (System.currentTimeMillis() - lastShownMillis > 300L) {
                            lastShownMillis = System.currentTimeMillis()
                            queue.add(owner)
                        }
                        // The flush runs even when the new toast was dropped. Example: last queued
                        // at 1000 ms, calls at 1250 ms (dropped) and 1301 ms (queued, new mark
                        // 1301).
                        flush()
                    }
                }
                return Unit
            }

            3 -> {
                p1 as Unit
                with(owner as Fragment) {
                    // The Unit argument carries no data; it only triggers the refresh.
                    refresh()
                }
                return Unit
            }

            4 -> {
                // Null values are swallowed; any other value is forwarded unchanged to the wrapped
                // function.
                if (p1 != null) {
                    (owner as Function1<Any?, Any?>).invoke(p1)
                }
                return Unit
            }

            5 -> {
                p1 as IQAccount
                owner as PortfolioLastOpenRepository
                // The stored last-open value is read from the per-user prefs (0 if absent) when
                // invoke runs and is emitted before any store value. Each store value then passes
                // through the AccountMapper side effect on the io scheduler.
                return owner
                    .store
                    .observeOn(RxSchedulers.ioScheduler)
                    .doOnNext(AccountMapper(TradeFragmentAction(1, owner, p1), 4))
                    .startWith(CrossLogoutUserPrefs[p1.userId].prefs.getLong("key_last_open", 0L))
            }

            6 -> {
                owner as ViewHolder
                owner.binding.root.apply {
                    // Pivot values are in pixels, so scaling or rotation centres one pixel in from
                    // the top-left corner.
                    pivotX = 1f
                    pivotY = 1f
                }
                return Unit
            }

            7 -> {
                with(owner as FailureCallback) {
                    onSuccess(p1)
                }
                return Unit
            }

            8 -> {
                p1 as Inputs
                owner as MetaIndicator
                // The owner becomes the Constructor's indicator, named by its display name, with
                // input groups and values taken from p1.
                return Constructor(owner, owner.displayName(), p1.inputGroups(), p1.inputValues())
            }

            9 -> {
                p1 as Throwable
                owner as TabHelper.Tab
                Assert.fail("Can't change expiration for " + owner.instrumentType, p1)
                return Unit
            }

            10 -> {
                p1 as Long
                owner as TradingExpiration
                return DateFormats.format(p1, owner.timestamp())
            }

            // True maps to the app-starting loader and false to the connection-lost loader.
            11 -> return if (p1 as Boolean) {
                MainLoaderContentState.APP_STARTING_LOADER
            } else {
                MainLoaderContentState.CONNECTION_LOST_LOADER
            }

            12 -> {
                // Only the first requirement is used; an empty list or a null first element sends
                // nothing.
                val requirement = (p1 as List<*>).firstOrNull() as KycRequirement?
                if (requirement != null) {
                    (owner as LanteRelViewModel).actionUseCase
                        .send(LanteRelViewModel.Action.ShowKycRequirement(requirement))
                }
                return Unit
            }

            13 -> {
                p1 as String
                owner as PromoCentreRepositoryImpl
                // Subscribers get p1 first, then each status event mapped through a function that
                // closes over p1.
                return owner
                    .requests
                    .statusEvents()
                    .map(MappingFunction(RoomEventFunction(p1, 1) as Function1<*, *>, 12))
                    .startWith(p1)
            }

            14 -> {
                with(owner as BalanceHintPresenter) {
                    actionUseCase.state.setValue(LanteRelViewModel.Action.ReloadAction)
                }
                return Unit
            }

            else -> {
                p1 as Throwable
                owner as PositionDetailsClickUseCaseImpl
                // Every kind outside 0 to 14 lands here and logs the throwable under the position
                // id.
                Logger2.error(
                    PositionDetailsClickUseCaseImpl.TAG,
                    ListFormatter.format(owner.position.positionId(), "Error loading position history id="),
                    p1
                )
                return Unit
            }
        }
    }
}
