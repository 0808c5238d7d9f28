/*
 * Gives the portfolio's toasts their view: onCreateView inflates the toasts layout, keeps its
 * binding and returns the root without attaching it.
 */
package com.quavenor.portfolio.hor.toasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment

/** The toasts shown over the portfolio. */
class HorToastsFragment : IQFragment() {

    /** The fragment's model, kept across configuration changes. */
    val viewModel: HorToastsViewModel by lazy { ViewModelProvider(this).get(HorToastsViewModel::class.java) }

    /**
     * Set only in onCreateView; reading it earlier throws.
     */
    lateinit var binding: HorToastsBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HorToastsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object
}
