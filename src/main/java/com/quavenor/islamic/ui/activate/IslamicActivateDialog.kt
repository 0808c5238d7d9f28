/*
 * Builds the popup that offers the islamic account as two stacked text views: a message and an
 * activate button. Both read the same view model, which the factory makes from the islamic
 * component's repository. The view model's navigation commands are run against this dialog as they
 * arrive. A tap on the button starts the activation, and a tap on the message closes the dialog.
 */
package com.quavenor.islamic.ui.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.islamic.data.IslamicRepositoryImpl
import com.quavenor.islamic.data.IslamicRequestsImpl
import com.quavenor.islamic.R
import com.quavenor.islamic.di.IslamicComponent
import com.quavenor.islamic.ui.IslamicDialogState
import com.quavenor.popups_api.IslamicActivatePopup

/**
 * Offers to activate the islamic account: shows the message of its [IslamicActivateViewModel], or
 * its error (a tap closes it), and the activate button, which sends the activation.
 */
class IslamicActivateDialog : IQFragment() {

    val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The provider calls create only when the fragment's store holds no model yet, so
                // a recreated view reuses the first model.
                val repository = IslamicComponent.get(requireContext()).feature.repositoryProvider.get() as IslamicRepositoryImpl
                return IslamicActivateViewModel(repository.requests as IslamicRequestsImpl, repository.menuTooltip) as T
            }
        }).get(IslamicActivateViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                viewModel.message.observe(viewLifecycleOwner) { text = it.text }
                viewModel.dialogState.observe(viewLifecycleOwner) {
                    // Only ERROR replaces the text; other states leave the last message in place,
                    // and a message posted after an error overwrites the error text.
                    if (it == IslamicDialogState.ERROR) text = getString(R.string.common_something_went_wrong_question)
                }
                setOnClickListener { close() }
            })
            addView(TextView(context).apply {
                tag = "activate"
                // The button is disabled while the activation is in progress, so a second tap
                // cannot send it again until the view model resets the state.
                viewModel.button.observe(viewLifecycleOwner) { text = it.text; isEnabled = !it.inProgress }
                setOnClickListener { viewModel.activate() }
            })
            // Each command is a function of the fragment, run here with this dialog.
            viewModel.navigation.actions.observe(viewLifecycleOwner) { it(this@IslamicActivateDialog) }
        }

    companion object {
        fun navEntry(popup: IslamicActivatePopup): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("popup", popup)
            }
            return NavigatorEntry.from(IslamicActivateDialog::class.java, args)
        }
    }
}
