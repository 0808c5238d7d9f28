/*
 * Bundles fourteen unrelated one-argument callbacks into one Function1 class, where kind picks the
 * branch and target is the object that branch reads or updates. Each branch casts both the
 * argument and target to the types it expects. A LambdaFunction must therefore be built with a
 * kind and target that match, and be invoked with an argument of that kind's type; otherwise the
 * cast fails with ClassCastException at invoke time. Branches either return a computed value or
 * change target's state and return Unit. Kinds 0 to 12 are listed explicitly, and any other value,
 * negatives included, falls into the else branch.
 */
package app.compose

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.VerificationLevel
import com.quavenor.core.microservices.kyc.response.VerificationLevelData
import com.quavenor.core.microservices.kyc.response.VerificationLevelIndicator
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Haptics
import com.quavenor.core.util.Optional
import com.quavenor.deposit.waiting.DepositWaitingViewModel
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.menu.MenuItemType
import com.quavenor.popups_api.MarketIsOpenPopup
import com.quavenor.portfolio.PortfolioManagerImpl
import com.quavenor.share_deal.usecase.ShareDealSharingUseCaseImpl
import com.squareup.picasso.Picasso
import adapters.ConditionsAdapter
import conditions.ConditionsItem
import dealinfo.DealInfoContent
import dealinfo.DealInfoState
import dealviews.DealInfoViewHolder
import app.functional.ProcessingTimeText
import events.SelectionEvent
import invest.InvestUseCases
import kyc.LevelIndicatorResources
import managers.PortfolioManager
import popups.MarketIsOpenPopupLauncher
import popups.OneShotObserver
import results.SelectionResult
import verification.VerificationMenuItem
import java.util.UUID
import kotlin.jvm.functions.Function1

/**
 * target is nullable in type, but each branch casts it to a non-null type wherever it uses it, so
 * a null target throws as soon as a branch reads it.
 */
class LambdaFunction(val target: Any?, val kind: Int) : Function1<Any, Any> {
    override fun invoke(p: Any): Any {
        when (kind) {
            0 -> {
                val scope = p as GraphicsLayerScope
                // The State is read on every call, so the layer alpha follows the latest value
                // each time the block runs. The value must be a Number; for example, a Double of
                // 0.5 becomes 0.5f.
                scope.alpha = ((target as State<*>).value as Number).toFloat()
                return Unit
            }
            1 -> {
                val item = p as CashboxItem
                return ProcessingTimeText(target as DepositWaitingViewModel, item)
            }
            2 -> {
                val asset = p as Asset
                val assetId = asset.assetId
                // This is a linear scan of the id array, so an empty array yields false for every
                // asset.
                return (target as IntArray).contains(assetId)
            }
            3 -> {
                val info = p as AldaFenCancellationInfo?
                val model = target as CancelAldaFenViewModel
                val uiState = model.uiState
                // info!! throws NullPointerException on a null cancellation info, so nothing is
                // posted in that case. postValue allows this to run off the main thread.
                uiState.postValue(model.toUiState(info!!))
                return Unit
            }
            4 -> {
                val state = p as DealInfoState
                // Any other DealInfoState leaves the bound views untouched and still returns Unit.
                if (state is DealInfoContent) {
                    val binding = (target as DealInfoViewHolder).binding
                    // An empty URL clears the icon rather than loading, so the view does not keep
                    // a drawable from an earlier bind.
                    if (state.imageUrl.length > 0) {
                        Picasso.get().load(state.imageUrl).into(binding.icon, null)
                    } else {
                        binding.icon.setImageDrawable(null)
                    }
                    binding.title.text = state.title
                    binding.subtitle.text = state.subtitle
                    binding.value.text = state.value
                    val pnl: View = binding.pnl
                    // pnl is hidden for every content state, whatever its values.
                    pnl.visibility = View.GONE
                }
                return Unit
            }
            5 -> {
                val item = p as ConditionsItem
                (target as ConditionsAdapter).submit(item)
                return Unit
            }
            6 -> {
                val (first, second) = p as Pair<*, *>
                val data = first as VerificationInitData
                val optional = second as Optional<*>
                val levelData: VerificationLevelData = data.levelData
                // At ENHANCED level the step is dropped even when the Optional holds one, which
                // makes both title and step null.
                val step: KycCustomerStep? = if (levelData.level == VerificationLevel.ENHANCED) {
                    null
                } else {
                    optional.value as KycCustomerStep?
                }
                val title = step?.title
                val indicator: VerificationLevelIndicator? = levelData.indicator
                val type = MenuItemType.VERIFICATION
                // Icon and colour are looked up only when an indicator exists; without one, both
                // stay null.
                val iconRes = if (indicator != null) LevelIndicatorResources.iconOf(indicator) else null
                val colorRes = if (indicator != null) LevelIndicatorResources.colorOf(indicator) else null
                // The result is always a list of exactly one item.
                return listOf(VerificationMenuItem(2131231957, 2132082758, title, type, iconRes, colorRes, step))
            }
            7 -> {
                // The order result is not read; only its arrival matters. It triggers a haptic
                // pulse, then sets the animation to END and the right panel to OVERVIEW.
                p as PlaceOrderResult
                Haptics.vibrate(100L)
                val useCases = target as InvestUseCases
                val dealState = useCases.dealState
                dealState.animationState.postValue(DealStateUseCase.DealAnimationState.END)
                val rightPanel = useCases.rightPanel
                rightPanel.setState(InvestRightPanelState.OVERVIEW)
                return Unit
            }
            8 -> {
                p as SelectionEvent
                // The event is ignored and the same target instance is returned on every call.
                return target as SelectionResult
            }
            9 -> {
                val asset = p as Asset
                val tab = target as TabHelper.Tab
                val idString: String = tab.idString
                val instrumentId: UUID = tab.instrumentId
                // The tab keeps its own id and instrument id, and only the asset comes from the
                // argument.
                return TabInfo(idString, asset, instrumentId)
            }
            10 -> {
                val manager: PortfolioManager = p as PortfolioManagerImpl
                // p must be the concrete PortfolioManagerImpl, even though it is used through the
                // PortfolioManager interface.
                return manager.observeTicks(target as AssetGroupTick.Type)
            }
            11 -> {
                p as Throwable
                // The throwable itself is never read; the branch only signals that saving failed.
                val savingError = (target as ShareDealSharingUseCaseImpl).savingError
                savingError.postValue(Unit)
                Assert.fail("Error during saving bitmap")
                return Unit
            }
            12 -> {
                val fragment: Fragment = p as IQFragment
                val liveData = (target as MarketIsOpenPopupLauncher).popupManager
                    .observePopup(MarketIsOpenPopup.TYPE)
                    .toLiveData()
                // viewLifecycleOwner requires the fragment's view to exist when this runs, and it
                // ties the observation to the view's lifetime rather than the fragment's.
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                liveData.observe(viewLifecycleOwner, OneShotObserver(liveData, viewLifecycleOwner))
                return Unit
            }
            else -> {
                // This catches every kind not matched above.
                val confirmation = p as ForexConfirmationViewModel.Confirmation
                (target as ForexConfirmationViewModel).confirmationData.postValue(confirmation)
                return Unit
            }
        }
    }
}
