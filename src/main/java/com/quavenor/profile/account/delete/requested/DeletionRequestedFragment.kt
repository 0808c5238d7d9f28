package com.quavenor.profile.account.delete.requested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.ActionFunction2
import app.commands.CodeCommand
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository.Companion.DeletionStatus
import com.quavenor.profile.account.delete.requested.di.DeletionRequestedComponent
import com.quavenor.profile.account.delete.requested.di.DeletionRequestedComponentImpl
import com.quavenor.profile.account.delete.requested.di.DeleteRequestedModule
import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalyticsProvider
import injection.ComponentProvider

/**
 * The screen of an account whose deletion was requested: it is opened with the deletion [status]
 * (the date the account goes and whether money is left on it), and its view model is made by its
 * [DeletionRequestedComponent].
 */
class DeletionRequestedFragment : IQFragment() {

    /** The deletion status the screen was opened with. */
    val status: DeletionStatus
        get() = requireArguments().let {
            DeletionStatus(it.getString(ARG_DATE).orEmpty(), it.getBoolean(ARG_HAS_BALANCE))
        }

    /** The screen's view model; made on first use. */
    val viewModel: DeleteAccountViewModel by lazy {
        val component = DeletionRequestedComponent.get(this, status) as DeletionRequestedComponentImpl
        ViewModelProvider(this, component.viewModelFactory).get(DeleteAccountViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's model is made with the screen, by the component for its deletion status.
        viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.deletion_requested, container, false)

    /** Shows the date the account goes, and the money left on it while there is some. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.deletionDate).text = getString(R.string.deletion_requested_date, status.date)
        view.findViewById<View>(R.id.deletionBalance).visibility = if (status.hasBalance) View.VISIBLE else View.GONE
        // A tap on the money left withdraws it: the model's code 12 opens the withdrawal (first-commit ActionFunction2 kind 6)
        // through the router that first-commit TournamentAnalyticsProvider makes from the screen's RouterProvider.
        view.findViewById<View>(R.id.deletionBalance).setOnClickListener { viewModel.withdraw() }
        val router = TournamentAnalyticsProvider(DeleteRequestedModule.RouterProvider(ComponentProvider.from(requireContext()).coreComponent()), 1).get()!!
        viewModel.navigation.liveData.observe(viewLifecycleOwner) { if (it == CodeCommand(12)) ActionFunction2(router, 6).invoke(this) }
    }

    companion object {
        const val TAG = "DeletionRequestedFragment"
        private const val ARG_DATE = "ARG_DATE"
        private const val ARG_HAS_BALANCE = "ARG_HAS_BALANCE"

        /** The screen for the deletion [status]. */
        @JvmStatic
        fun navEntry(status: DeletionStatus): NavigatorEntry =
            NavigatorEntry.from(DeletionRequestedFragment::class.java, Bundle().apply {
                putString(ARG_DATE, status.date)
                putBoolean(ARG_HAS_BALANCE, status.hasBalance)
            }, TAG)
    }
}
