package keyboard

import androidx.fragment.app.Fragment
import app.dialog.actions.ActionFactoryImpl
import com.quavenor.core.ui.navigation.IDialogRouter
import hosts.FragmentHost

/** Opens the deal keyboard (the amount calculator) over a screen. */
object KeyboardDialogs {
    /** Opens the deal keyboard over [source] through [router]: the order dialogs' amount calculator action, run on [source]. */
    @JvmStatic
    fun show(router: IDialogRouter, source: Fragment) {
        val commonRouter = injection.ComponentProvider.from(source.requireContext()).coreComponent().getCommonRouter()
        ActionFactoryImpl(router, commonRouter).amountCalculatorAction().handle(object : FragmentHost { override val fragment = source })
    }
}
