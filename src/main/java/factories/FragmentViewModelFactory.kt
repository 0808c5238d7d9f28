package factories

import androidx.fragment.app.Fragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

/**
 * Gives the view model of [fragment] that [kind] names, for a lazily made property; kind 4 is the
 * dark deposit perform screen's [DepositPerformDarkViewModel].
 */
class FragmentViewModelFactory(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> DepositPerformDarkViewModel.get(fragment)
        else -> throw IllegalArgumentException("Unknown view model kind $kind")
    }
}
