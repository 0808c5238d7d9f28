package failedbonusdi

import androidx.fragment.app.Fragment
import balance.BalanceMediatorProvider
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.bonus.failed.Args
import com.quavenor.deposit.dark.bonus.failed.FailedBonusViewModel
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import failedbonus.FailedBonusProvider
import requests.DepositBonusRequests

/**
 * Makes the failed bonus screen's view model from what [provider] holds: the deposit flow's
 * navigator and pay models of the screen's flow, the bonus retry for the deposit of the [Args], and
 * the bonus analytics of the deposit bonus component.
 */
class FailedBonusViewModelCreator(private val provider: FailedBonusProvider) {

    fun create(fragment: Fragment, args: Args): FailedBonusViewModel {
        val aldaFen = provider.dependencies.useCaseModule.aldaFen
        val navigator = DepositNavigatorFragment.find(fragment)
        return FailedBonusViewModel(
            args,
            DepositNavigatorViewModel.create(navigator),
            DepositPayViewModel.get(fragment),
            AldaFenApplyUseCaseImpl(
                DepositBonusRequests.Impl,
                BalanceMediatorProvider.instance.mediator,
                args.depositParams.bonusCode?.toLongOrNull(),
                args.depositParams.currency.name,
            ),
            aldaFen.aldaFenRepository,
        )
    }
}
