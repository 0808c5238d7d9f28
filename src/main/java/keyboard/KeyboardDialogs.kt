package keyboard

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.instrument.amounttools.AmountCalculatorFragment

/** Opens the deal keyboard (the amount calculator) over a screen. */
object KeyboardDialogs {
    /** Opens the deal keyboard over [source] through [router]. */
    @JvmStatic
    fun show(router: IDialogRouter, source: Fragment) {
        router.open(source, AmountCalculatorFragment.navEntry(), null)
    }
}
