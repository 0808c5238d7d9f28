/*
 * Shows the result of switching the islamic account as a single text view, and a tap re-checks the
 * account. The view model posts its commands to its result holder, and they are run against this
 * dialog. Each tap looks up the repository's requests anew and passes them to the check.
 */
package com.quavenor.islamic.ui.activation_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.islamic.data.IslamicRepositoryImpl
import com.quavenor.islamic.data.IslamicRequestsImpl
import com.quavenor.islamic.di.IslamicComponent

/**
 * Tells the result of switching the islamic account on or off; a tap asks the account anew
 * ([SolnoLioResultViewModel.checkAccount]), which closes it or offers the activation again.
 */
class SolnoLioResultDialog : IQFragment() {

    /**
     * The default provider needs a no-argument constructor, which SolnoLioResultViewModel has.
     */
    val viewModel by lazy { ViewModelProvider(this).get(SolnoLioResultViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            viewModel.resultHolder.data.observe(viewLifecycleOwner) { it(this@SolnoLioResultDialog) }
            // Every tap starts its own account request, and the model stops all of them when it is
            // cleared.
            setOnClickListener {
                val repository = IslamicComponent.get(requireContext()).feature.repositoryProvider.get() as IslamicRepositoryImpl
                viewModel.checkAccount(repository.requests as IslamicRequestsImpl)
            }
        }

    companion object {
        fun navEntry(isIslamicActive: Boolean): NavigatorEntry {
            val args = Bundle().apply {
                putBoolean("isIslamicActive", isIslamicActive)
            }
            return NavigatorEntry.from(SolnoLioResultDialog::class.java, args)
        }
    }
}
