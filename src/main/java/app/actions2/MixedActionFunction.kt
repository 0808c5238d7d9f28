/*
 * Runs one of eight actions, chosen by caseIndex, on the single argument it receives. Each branch
 * casts both the argument and the captured target to the types it needs, so a mismatched pair
 * fails with a ClassCastException. Some branches only cause side effects and return Unit: opening
 * screens, posting router commands, toggling widgets and writing a preference. Others return a new
 * value: a copied state, a Flowable, or the result of observing a portfolio provider.
 */
package app.actions2

import app.callbacks.RouterCommand
import app.functions2.ForwardingAdapter
import app.text.TextState
import app.lanterel.LanterelPanel
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutViewModel
import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import com.quavenor.deposit.dark.perform.AmountLimitHelperTextUseCaseImpl
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.promocode.data.PromocodeInputState
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.StakingConditionViewModel
import io.reactivex.Flowable

/**
 * Several small one-argument actions in one class; [caseIndex] picks the action
 * and [target] is the object it works on.
 */
class MixedActionFunction(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        // Every index is accepted: anything other than 0 to 6 falls to the else branch, which
        // treats the argument as a PortfolioProvider and the target as a String.
        return when (caseIndex) {
            0 -> {
                val fragment = it as IQFragment
                val target = target as NavigationActions
                // The deposit screen is opened from the fragment while it is still open, and only
                // then is the fragment closed; the third argument to openDeposit is passed as
                // null.
                target.commonRouter.openDeposit(fragment, DepositOpenedSource.PROMO_CODE_PANEL, null)
                fragment.close()
                Unit
            }
            1 -> {
                val it = it as PromocodeInputState
                val target = target as List<*>
                // Returns a new state whose items are the whole captured list; all other fields
                // are carried over by copy.
                it.copy(items = target)
            }
            2 -> {
                val option = it as InitSelectOption
                val navigation = (target as CashoutViewModel).navigation
                val commands = navigation.commands
                val router = navigation.navigator as CashoutPresenter
                // The RouterCommand bundles the number 2, the presenter and the chosen option, and
                // is posted to the commands holder rather than run here.
                commands.postValue(RouterCommand(2, router, option))
                Unit
            }
            3 -> {
                val value = it as Boolean
                val target = target as KycUploadPoiDocumentViewModel
                // When poiDocumentViewModel is null nothing is toggled, and the branch still
                // returns Unit.
                target.poiDocumentViewModel?.toggleWidgetState(value)
                Unit
            }
            4 -> {
                val it = it as StakingConditionInfoState
                val target = target as StakingConditionViewModel
                // Only a state with showInfo true writes the flag; a false state leaves storage
                // untouched, so this branch never clears the flag.
                if (it.showInfo) {
                    val prefs = target.userPrefs.get()
                    prefs.storage.put("IS_SHOWN_STAKING_CONDITION_INFO", true)
                }
                Unit
            }
            5 -> {
                val value = it as Boolean
                // True yields a stream derived from currency updates, and false yields a one-item
                // stream of EMPTY; both paths return a Flowable.
                if (value) {
                    val target = target as AmountLimitHelperTextUseCaseImpl
                    // observeOn moves downstream work to the background scheduler. switchMap then
                    // drops the inner stream of the previous currency each time a new currency
                    // arrives, so only the latest currency feeds the result.
                    target.currencyUseCase.currencyStream()
                        .observeOn(RxSchedulers.background)
                        .switchMap(ForwardingAdapter(ViewModelAction(target, 7), 10) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                } else {
                    Flowable.just(AmountLimitHelperText.EMPTY)
                }

            }
            6 -> {
                val it = it as TextState
                val target = target as LanterelPanel
                // The formatter needs Resources, taken from the panel view's context; the
                // formatted text and the state's visibility are then applied to both header views.
                val text = it.formatter.format(target.view.context.resources)
                val visibility = it.visibility
                target.binding.header.titleView.visibility = visibility
                target.binding.header.titleView.text = text
                target.binding.header.subtitleView.visibility = visibility
                target.binding.header.subtitleView.text = text
                Unit
            }
            else -> {
                val manager = it as PortfolioProvider
                manager.observe(target as String)
            }
        }
    }
}
