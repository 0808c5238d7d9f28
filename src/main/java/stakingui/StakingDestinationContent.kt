package stakingui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.staking.common.ui.fragment.StakingFragment
import com.quavenor.staking.common.ui.navigation.StakingArgs
import com.quavenor.staking.thanks.ResultContent
import com.quavenor.staking.thanks.StakingResultViewModel
import staking.di.StakingFeatureDependencies

/**
 * The content of the staking flow's destination, the result screen, built from [component]: its
 * model comes from the component's result view model factory for the arguments the flow was sent
 * here with ("Args"); both buttons close the flow.
 */
class StakingDestinationContent(val component: StakingComponent) : (Composer, Int) -> Unit {

    /** Runs as the compiled content of a composable lambda: [Content] with the composer and its change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        val fragment = checkNotNull(LocalViewModelStoreOwner.current) as StakingFragment
        val args = fragment.flow.arguments?.getSerializable("Args") as StakingArgs.ResultScreen
        val model = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (component.createComponent() as StakingFeatureDependencies).resultViewModelFactory.createResultViewModel(args) as T
        })[StakingResultViewModel::class.java]
        val title = remember { mutableStateOf(LazyString.from(if (model.isSuccess) R.string.staking_result_success else R.string.staking_result_failure)) }
        val amount = remember { mutableStateOf(model.args.amount.orEmpty()) }
        val text = remember { mutableStateOf(model.args.period.orEmpty()) }
        val close = { fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss(); Unit }
        ResultContent(title, amount, text, close, close)
    }
}
