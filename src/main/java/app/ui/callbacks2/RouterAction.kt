/*
 * Runs one of four navigation or loading callbacks chosen by selector. The values 0 to 2 name a
 * branch, and any other value reaches the popup-observing branch. The target and the extra param1
 * are cast per branch, so each selector needs matching constructor values. Two branches return a
 * stream or a load result, while the fragment-based ones act on the fragment and return Unit.
 */
package app.ui.callbacks2

import app.actions2.ViewModelAction
import androidx.fragment.app.Fragment
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.billing.response.PayResponse
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.dark.bonus.failed.FailedBonusFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.popups_api.IPopup
import app.functions9.FunctionSwitchAdapter
import io.reactivex.Flowable
import optionlist.OptionListState
import options.OptionListSource
import app.trading.option.OptionListStateUpdate
import popups.PopupManager
import popups.PopupObserver

class RouterAction(
    val selector: Int,
    val target: kotlin.Any?,
    val param1: kotlin.Any?
) : Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(
        p0: kotlin.Any?
    ): kotlin.Any? {
        when (selector) {
            0 -> {
                var fragment = p0 as IQFragment
                // The navigator found from the fragment opens an entry built from the pay response
                // in target and the deposit parameters in param1.
                DepositNavigatorFragment.getNavigator(fragment).navigate(
                    FailedBonusFragment.navEntry(
                        target as PayResponse,
                        param1 as DepositParams
                    )
                )
                return Unit
            }
            1 -> {
                var strikeOption = p0 as StrikeOption
                val optionListSource = target as OptionListSource
                val strike = strikeOption.selectedStrike()
                if (strike == null) {
                    // Without a selected strike, a single fixed state is emitted and the
                    // repository is not observed.
                    return Flowable.just(OptionListState(3))
                }
                // Each strike update is mapped through an adapter that also carries the strike
                // option, the source and the asset taken from param1.
                return optionListSource.strikeRepository.observeStrike(strike, strikeOption).map(
                    FunctionSwitchAdapter(
                        OptionListStateUpdate(
                            strike,
                            strikeOption,
                            optionListSource,
                            param1 as Asset,
                            0
                        ),
                        2
                    )
                )
            }
            2 -> {
                // param1 may be null and is passed unchanged next to the integer argument, and
                // loading always goes downward.
                return (target as ForexCalendarViewModel).loadPage(
                    param1 as Int?,
                    LoadingDirection.DOWN,
                    p0 as Int
                )
            }
            else -> {
                var fragment: Fragment = p0 as IQFragment
                var viewLifecycleOwner: ViewModelAction = ViewModelAction(fragment, 10)
                // The popup's status is observed on the fragment's view lifecycle, so delivery
                // stops once that view is destroyed. The observer receives the LiveData, that
                // owner and an action built on the fragment.
                var asLiveData = (target as PopupManager).popupState.statusOf(
                    param1 as IPopup
                ).toLiveData()
                val viewLifecycleOwner2 = fragment.getViewLifecycleOwner()
                asLiveData.observe(
                    viewLifecycleOwner2,
                    PopupObserver(
                        asLiveData, viewLifecycleOwner2, viewLifecycleOwner
                    )
                )
                return Unit
            }
        }
    }
}
