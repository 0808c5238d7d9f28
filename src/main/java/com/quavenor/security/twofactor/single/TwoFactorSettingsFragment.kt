package com.quavenor.security.twofactor.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The security screen's two-factor settings; the security router opens it by [navEntry]. */
class TwoFactorSettingsFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.two_factor_settings, container, false)

    /** The back button goes back ([welcome.actions.FragmentClickListener], the two-factor settings' case). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnBack).setOnClickListener(welcome.actions.FragmentClickListener(this, 1))
    }
    /** Goes back from the settings: takes this screen off ([close]). */
    fun navigateBack() = close()

    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(TwoFactorSettingsFragment::class.java)
    }
}
