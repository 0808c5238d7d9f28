/*
 * Hosts the phone entry and confirmation flow in one child container. It starts on the input
 * screen or goes straight to the confirm screen, depending on the mode argument and the account's
 * stored phone. Child screens reach this host through the companion helpers: they push the confirm
 * screen, publish the phone result under a shared key that addResultListener reads back, and close
 * the flow. Arguments must come from prepareArguments or navEntry, because mode and showToolbar
 * are read from them lazily.
 */
package com.quavenor.phoneconfirmation.navigator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.lambda.FragmentUtils
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.Enable2FA
import com.quavenor.phoneconfirmation.KycPhoneAnalytics
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import com.quavenor.phoneconfirmation.R
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import navigation.BaseNavigatorFragment
import navigation.FragmentNavigator
import phoneselection.PhoneSelectionHolderViewModel
import phoneselection.PhoneSelectionViewModelFactory

open class PhoneNavigatorFragment : BaseNavigatorFragment(R.layout.phone_navigator_fragment) {

    companion object {
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_CLOSE_ON_SUCCESS = "ARG_CLOSE_ON_SUCCESS"
        private const val RESULT_PHONE = "RESULT_PHONE"
        private const val RESULT_VERIFIED = "RESULT_VERIFIED"
        private const val CLOSE_FRAGMENT_RESULT = "CLOSE_FRAGMENT_RESULT"

        val TAG: String = PhoneNavigatorFragment::class.java.name

        fun navEntry(
            showToolbar: Boolean,
            mode: PhoneConfirmationMode,
            closeOnSuccess: Boolean
        ): NavigatorEntry {
            return NavigatorEntry.from(
                PhoneNavigatorFragment::class.java,
                prepareArguments(showToolbar, mode, closeOnSuccess),
                TAG
            )
        }

        /**
         * The keys must match the reads in mode, showToolbar and onViewCreated. A missing toolbar
         * flag reads as true and a missing close flag reads as false.
         */
        fun prepareArguments(
            showToolbar: Boolean,
            mode: PhoneConfirmationMode,
            closeOnSuccess: Boolean
        ): Bundle = Bundle().apply {
            putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            putSerializable(ARG_MODE, mode)
            putBoolean(ARG_CLOSE_ON_SUCCESS, closeOnSuccess)
        }

        fun navigatorFragment(f: IQFragment): PhoneNavigatorFragment =
            FragmentUtils.findParent(f, PhoneNavigatorFragment::class.java, true)

        /**
         * The result is set through the navigator fragment, so a listener added with
         * addResultListener on that fragment's parent manager receives it. Verified stays false
         * unless the caller passes true.
         */
        internal fun setResult(f: IQFragment, phone: String, verified: Boolean = false) {
            navigatorFragment(f).setFragmentResult(CLOSE_FRAGMENT_RESULT, Bundle().apply {
                putString(RESULT_PHONE, phone)
                putBoolean(RESULT_VERIFIED, verified)
            })
        }

        internal fun close(f: IQFragment) {
            navigatorFragment(f).closeOnce()
        }

        /**
         * The closing flag makes every call after the first do nothing, for example when both
         * observers in onViewCreated fire. One back step leaves the current screen. When the flow
         * began on the input screen, a second step removes that screen too, except in billing mode
         * with isNeedVerify false.
         */
        private fun PhoneNavigatorFragment.closeOnce() {
            if (closing) return
            closing = true
            navigateBack()
            if (isPhoneInputRequired()) {
                val mode = mode
                if (mode !is BillingPhoneVerification || mode.isNeedVerify) {
                    // the input screen is on the stack below the confirm screen
                    navigateBack()
                }
            }
        }

        /**
         * Pushes the confirm screen for the given number onto the host's navigator, reusing the
         * host's toolbar setting, mode and analytics.
         */
        fun showConfirmFragment(child: IQFragment, phone: String) {
            val fragment = navigatorFragment(child)
            FragmentNavigator.navigate(
                fragment.navigator(),
                PhoneConfirmFragment.navEntry(fragment.showToolbar, phone, fragment.mode, fragment.analytics)
            )
        }

        fun addResultListener(
            fm: FragmentManager,
            lifecycle: LifecycleOwner,
            onResult: (String, Boolean) -> Unit
        ) {
            // Results without a phone string are dropped, and a missing verified flag reads as
            // false.
            fm.setFragmentResultListener(
                CLOSE_FRAGMENT_RESULT,
                lifecycle,
                FragmentResultListener { _, bundle ->
                    val phone = bundle.getString(RESULT_PHONE)
                    val isVerified = bundle.getBoolean(RESULT_VERIFIED, false)
                    phone?.let {
                        onResult(phone, isVerified)
                    }
                })
        }
    }


    /**
     * Throws on first access if the arguments lack a mode, since the cast is not nullable.
     */
    val mode: PhoneConfirmationMode by lazy {
        FragmentUtils.arguments(this).getSerializable(ARG_MODE) as PhoneConfirmationMode
    }

    private val showToolbar: Boolean by lazy { FragmentUtils.arguments(this).getBoolean(ARG_SHOW_TOOLBAR, true) }

    /**
     * Null here; subclasses may override it to pass analytics to both child screens.
     */
    open val analytics: KycPhoneAnalytics?
        get() = null

    /**
     * Set by the first closeOnce call and never cleared in this class.
     */
    var closing = false

    /**
     * Chooses the first screen: the input screen when isPhoneInputRequired is true, otherwise the
     * confirm screen with the account's stored phone.
     */
    final override fun getNavEntry(): NavigatorEntry {
        return if (isPhoneInputRequired()) {
            PhoneInputFragment.navEntry(showToolbar, mode, analytics)
        } else {
            PhoneConfirmFragment.navEntry(
                showToolbar,
                CoreServices.account().phone(),
                mode,
                analytics
            )
        }
    }

    /**
     * Input is skipped only for an Enable2FA mode whose isSkipPhoneInput is true when the account
     * already has a non-blank phone. Such a mode with a stored phone gives false. The same mode
     * with a blank phone gives true, and so does any BillingPhoneVerification.
     */
    fun isPhoneInputRequired(): Boolean {
        return mode is BillingPhoneVerification || (CoreServices.account().phone().isNullOrBlank() || (mode as? Enable2FA)?.isSkipPhoneInput != true)
    }

    final override fun getContainerId(): Int = R.id.container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment watches the shared selection view model only when closeOnSuccess is set.
        val closeOnSuccess = FragmentUtils.arguments(this).getBoolean(ARG_CLOSE_ON_SUCCESS, false)
        if (closeOnSuccess) {
            val activity = FragmentUtils.activity(this)
            val viewModel = PhoneSelectionViewModel.get(activity)
            // The activity-scoped view model is wrapped in a holder kept in this fragment's
            // ViewModelStore. Any non-null click event or progress state then closes the flow
            // once, and observing on the view lifecycle stops this when the view is destroyed.
            ViewModelProvider(
                viewModelStore,
                PhoneSelectionViewModelFactory(viewModel)
            ).get(PhoneSelectionHolderViewModel::class.java).viewModel.run {
                clickEvents.observe(viewLifecycleOwner) {
                    if (it != null) {
                        closeOnce()
                    }
                }
                progressStates.observe(viewLifecycleOwner) {
                    if (it != null) {
                        closeOnce()
                    }
                }
            }
        }
    }
}
