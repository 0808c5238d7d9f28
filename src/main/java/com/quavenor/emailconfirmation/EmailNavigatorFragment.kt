package com.quavenor.emailconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import fragment.args.FragmentArgumentSupplier
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment
import navigation.BaseNavigatorFragment

/**
 * The host of the e-mail confirmation screens: it starts at the code check of the account's
 * address ([EmailConfirmFragment]), standalone (with its own title bar) when opened with a toolbar.
 */
class EmailNavigatorFragment : BaseNavigatorFragment(0) {

    /** Whether the screens show their own toolbar, as the first commit reads it ([FragmentArgumentSupplier] 0). */
    private val showToolbar: Boolean by lazy { FragmentArgumentSupplier(this, 0).invoke() as Boolean }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container }

    override fun getNavEntry(): NavigatorEntry =
        EmailConfirmFragment.navEntry(CoreServices.account().email.orEmpty(), showToolbar)

    override fun getContainerId(): Int = R.id.container

    companion object {
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"

        /** The screen, with its toolbar when [showToolbar]. */
        @JvmStatic
        fun navEntry(showToolbar: Boolean): NavigatorEntry =
            NavigatorEntry.from(EmailNavigatorFragment::class.java, Bundle().apply { putBoolean(ARG_SHOW_TOOLBAR, showToolbar) })
    }
}
