/*
 * Runs fragment transactions for navigator entries on the source's activity fragment manager, and
 * shows a toast on an open trade screen. The replace, add and close-then-add methods each create
 * the entry's fragment and place it under the entry tag in the given container or the dialog
 * container. Each then optionally pushes that tag on the back stack and commits allowing state
 * loss.
 */
package navigation

import androidx.fragment.app.Fragment
import app.callbacks8.TradeListener
import com.quavenor.R
import com.quavenor.balancemenu.ui.router.IBalanceMenuRouter
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.trade.TradeFragment
import app.lambda.FragmentUtils
import router.AppConfig

object FragmentNavigator : AppConfig, IBalanceMenuRouter {
    override fun replaceFragment(source: Fragment, entry: NavigatorEntry, addToBackStack: Boolean, containerId: Int?) {
        val beginTransaction = FragmentUtils.getActivity(source).supportFragmentManager.beginTransaction()

        // A null containerId falls back to the dialog container.
        val replace = beginTransaction.replace(
            containerId ?: R.id.dialogContainer,
            entry.createFragment(source.requireContext()),
            entry.tag
        )

        if (addToBackStack) {
            replace.addToBackStack(entry.tag)
        }

        // Allowing state loss lets this commit run after the activity has saved its state, though
        // the change may then be lost on restore.
        replace.commitAllowingStateLoss()
    }

    override fun addFragment(source: Fragment, entry: NavigatorEntry, addToBackStack: Boolean, containerId: Int?) {
        val activity = FragmentUtils.getActivity(source)
        val beginTransaction = activity.supportFragmentManager.beginTransaction()

        val add = beginTransaction.add(containerId ?: R.id.dialogContainer, entry.createFragment(activity), entry.tag)

        if (addToBackStack) {
            add.addToBackStack(entry.tag)
        }

        add.commitAllowingStateLoss()
    }

    override fun closeAndAddFragment(
        fragmentToClose: IQFragment,
        entry: NavigatorEntry,
        addToBackStack: Boolean,
        containerId: Int?
    ) {
        val activity = FragmentUtils.getActivity(fragmentToClose)
        // The back press happens before the new transaction begins, so the current top closes
        // first.
        activity.onBackPressed()
        val beginTransaction = activity.supportFragmentManager.beginTransaction()

        val add = beginTransaction.add(containerId ?: R.id.dialogContainer, entry.createFragment(activity), entry.tag)

        if (addToBackStack) {
            add.addToBackStack(entry.tag)
        }

        add.commitAllowingStateLoss()
    }

    fun showTradeToast(source: Fragment) {
        var source0: Fragment?
        var fragment: TradeFragment

        if (source.isAdded) source0 = source else source0 = null

        // Returns without a toast when the source is detached, has no fragment manager, or holds
        // no fragment tagged as the trade screen.
        fragment = (source0?.let {
            FragmentUtils.getFragmentManager(it)?.findFragmentByTag(TradeFragment.TAG)
        } as TradeFragment?) ?: return

        fragment.localToast?.apply {
            enqueue(
                ToastEntity.GREY_TYPE,
                238755L,
                fragment.getString(2132084686),
                4000L,
                TradeListener()
            )
            show()
        }
    }

    /** Opens [entry] in [navigator], on its back stack. */
    fun navigate(navigator: Navigator, entry: NavigatorEntry) = navigator.open(entry, true)
}
