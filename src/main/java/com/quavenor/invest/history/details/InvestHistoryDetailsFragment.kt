package com.quavenor.invest.history.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment

/** The details of an invest history record; it runs on itself the navigation commands its [viewModel] posts. */
class InvestHistoryDetailsFragment : IQFragment() {

    val viewModel: InvestHistoryDetailsViewModel by lazy { ViewModelProvider(this).get(InvestHistoryDetailsViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observe(viewLifecycleOwner, Observer<(Fragment) -> Unit> { command -> command(this) })
    }
}
