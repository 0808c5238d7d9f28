/*
 * Shows the islamic account's welcome as one text view bound to a view model. The factory builds
 * that model from the component's repository: its menu tooltip use case, the repository itself and
 * its commission, plus a fresh navigation holder and analytics. Navigation events from the model
 * run against this dialog. A tap first hands the activation offer over through the holder's
 * navigator, then lets the model close the dialog.
 */
package com.quavenor.islamic.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.islamic.data.IslamicRepositoryImpl
import com.quavenor.islamic.di.IslamicComponent
import com.quavenor.islamic.ui.activation_result.SolnoLioResultViewModel
import com.quavenor.popups_api.IslamicActivatePopup
import islamicanalytics.IslamicAnalytics
import navigation.LiveDataHolder

/**
 * Introduces the islamic account: shows the message of its [IslamicWelcomeViewModel], made from the
 * account's repository of [IslamicComponent.get]; a tap closes it and offers the account's activation
 * ([IslamicActivatePopup]) in the app's popups.
 */
class IslamicWelcomeDialog : IQFragment() {

    val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val repository = IslamicComponent.get(requireContext()).feature.repositoryProvider.get() as IslamicRepositoryImpl
                // Each model gets a new holder built on the shared popup commands.
                return IslamicWelcomeViewModel(
                    LiveDataHolder(SolnoLioResultViewModel.PopupCommands), repository.menuTooltip, repository,
                    repository.commission, IslamicAnalytics()
                ) as T
            }
        }).get(IslamicWelcomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            viewModel.message.observe(viewLifecycleOwner) { text = it }
            viewModel.getNavigationEvents().observe(viewLifecycleOwner) { it(this@IslamicWelcomeDialog) }
            setOnClickListener {
                // The show command is built and run at once on this dialog, before the close
                // action, with null as the offer's argument.
                viewModel.navigation.navigator.show(IslamicActivatePopup(null))(this@IslamicWelcomeDialog)
                viewModel.closeAction(this@IslamicWelcomeDialog)
            }
        }

    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(IslamicWelcomeDialog::class.java)
        }
    }
}
