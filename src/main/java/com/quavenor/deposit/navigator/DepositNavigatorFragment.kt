package com.quavenor.deposit.navigator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.InitSelectOption
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.R
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.depositchathint.ui.delegate.DepositChatHintDelegateViewModel
import com.quavenor.kyc.navigator.KycNavigatorFragment
import navigation.BaseNavigatorFragment

/**
 * Hosts the deposit flow: it opens the list of methods first, shows each next screen in its
 * container, and runs the commands its [DepositNavigatorViewModel] is given. Its screens share one
 * [DepositSelectionViewModel] kept in this fragment's store.
 */
class DepositNavigatorFragment : BaseNavigatorFragment(R.layout.deposit_navigator_fragment) {

    companion object {
        const val REQUEST_DEPOSIT_RESULT = "REQUEST_DEPOSIT_RESULT"
        const val ARG_DEPOSIT_SUCCESSFUL = "ARG_DEPOSIT_SUCCESSFUL"
        const val ARG_IS_DEMO = "ARG_IS_DEMO"
        const val ARG_INIT_SELECT_OPTION = "ARG_INIT_SELECT_OPTION"

        val TAG: String = DepositNavigatorFragment::class.java.name

        /** The flow for a real or a demo deposit, selecting [option] first when given. */
        @JvmStatic
        fun navEntry(isDemo: Boolean, option: InitSelectOption?): NavigatorEntry =
            NavigatorEntry.from(
                DepositNavigatorFragment::class.java,
                Bundle().apply {
                    putBoolean(ARG_IS_DEMO, isDemo)
                    putSerializable(ARG_INIT_SELECT_OPTION, option)
                },
                TAG
            )

        /** The deposit flow that [fragment] is shown in. */
        @JvmStatic
        fun find(fragment: Fragment): DepositNavigatorFragment {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is DepositNavigatorFragment) return current
                current = current.parentFragment
            }
            throw IllegalStateException("${fragment.javaClass.name} is not inside the deposit flow")
        }

        @JvmStatic
        fun getNavigator(fragment: IQFragment): DepositNavigator = find(fragment).depositNavigator

        /**
         * Opens the identity check inside the deposit flow of [fragment]; when it is done, the
         * user comes back to the deposit.
         */
        @JvmStatic
        fun showKycBeforeDep(fragment: IQFragment) {
            getNavigator(fragment).open(KycNavigatorFragment.navEntry(null, returnToParent = true))
        }

        /**
         * Tells whoever opened the deposit whether it succeeded (under [REQUEST_DEPOSIT_RESULT],
         * with [ARG_DEPOSIT_SUCCESSFUL]) and closes the flow.
         */
        @JvmStatic
        fun closeDeposit(fragment: IQFragment, isSuccessful: Boolean) {
            val navigator = find(fragment)
            navigator.parentFragmentManager.setFragmentResult(
                REQUEST_DEPOSIT_RESULT,
                Bundle().apply { putBoolean(ARG_DEPOSIT_SUCCESSFUL, isSuccessful) }
            )
            navigator.close()
        }
    }

    val depositNavigator = DepositNavigator(this)

    val viewModel: DepositNavigatorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DepositNavigatorViewModel.create(this)
    }

    override fun getNavEntry(): NavigatorEntry = MethodsDarkFragment.getNavEntry()

    override fun getContainerId(): Int = R.id.container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.commands.observe(viewLifecycleOwner) { viewModel.runCommands(this) }
        viewModel.screens.observe(viewLifecycleOwner) { screen ->
            if (screen !== viewModel.shownScreen) {
                viewModel.shownScreen = screen
                depositNavigator.navigateTo(screen.entry, screen.replace)
            }
        }
        // The deposit's chat hint, asked for as the deposit opens, pops up over the flow.
        handleNavigation(ViewModelProvider(requireActivity()).get(DepositChatHintDelegateViewModel::class.java).commands)
    }

    /**
     * Makes [item] the selected method of the flow; with [openMethod] its payment screen is opened
     * too.
     */
    fun selectCashboxItem(item: CashboxItem, openMethod: Boolean) {
        DepositSelectionViewModel.create(this).selectMethod(item)
        if (openMethod) {
            DepositRouter.openMethod().invoke(this)
        }
    }

    /** The flow closes its activity when it has one of its own. */
    override fun close() {
        val activity = activity
        if (activity is ProDepositActivity) activity.finish() else super.close()
    }
}
