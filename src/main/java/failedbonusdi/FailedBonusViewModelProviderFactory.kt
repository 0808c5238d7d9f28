package failedbonusdi

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.deposit.dark.bonus.failed.Args

/** Makes the failed bonus screen's view model for [fragment] with [creator], for the deposit of [args]. */
class FailedBonusViewModelProviderFactory(
    private val fragment: Fragment,
    private val creator: FailedBonusViewModelCreator,
    private val args: Args,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator.create(fragment, args) as T
}
