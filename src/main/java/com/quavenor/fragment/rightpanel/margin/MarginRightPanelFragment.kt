package com.quavenor.fragment.rightpanel.margin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.core.ui.fragment.IQFragment

/** The right panel of a margin instrument's trade room: its ticks panels ([MarginRightPanelBinding]). */
class MarginRightPanelFragment : IQFragment() {

    private var binding: MarginRightPanelBinding? = null

    /** The panel's views; only while its view exists. */
    fun binding(): MarginRightPanelBinding = checkNotNull(binding) { "The panel's view is not created" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = MarginRightPanelBinding.inflate(inflater.context)
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
