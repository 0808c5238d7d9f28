package com.quavenor.security.twofactor.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.quavenor.R
import com.quavenor.core.microservices.auth.AuthData
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.phoneconfirmation.Enable2FA
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger2

/**
 * The security screen's two-factor settings; the security router opens it by [navEntry]. Its switch shows whether
 * sign-in is confirmed by SMS, as the server keeps it; a tap turns that on or off through the phone's code
 * (the first-commit [Enable2FA] mode of [PhoneNavigatorFragment]).
 */
class TwoFactorSettingsFragment : IQFragment() {

    private val shown = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.two_factor_settings, container, false)

    /** The back button goes back ([welcome.actions.FragmentClickListener], the two-factor settings' case). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnBack).setOnClickListener(welcome.actions.FragmentClickListener(this, 1))
        val sms = Switch(view.context).apply { setText(R.string.security_two_factor) }
        (view as ViewGroup).addView(sms)
        shown.add(AuthData.twoFactorSettings(null).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { status -> sms.isChecked = status.methods.any { it.type == VerifyMethod.SMS && it.enabled } },
            { Logger2.warn(TwoFactorViewModel.TAG, "Unable to get two-factor settings", it) }))
        // The account's phone is confirmed without being typed again; with none, the navigator asks for it.
        sms.setOnClickListener {
            IDialogRouter.getInstance().show(this, PhoneNavigatorFragment.navEntry(true, Enable2FA(sms.isChecked, true), true), android.R.id.content)
        }
    }

    override fun onDestroyView() {
        shown.clear()
        super.onDestroyView()
    }

    /** Goes back from the settings: takes this screen off ([close]). */
    fun navigateBack() = close()

    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(TwoFactorSettingsFragment::class.java)
    }
}
