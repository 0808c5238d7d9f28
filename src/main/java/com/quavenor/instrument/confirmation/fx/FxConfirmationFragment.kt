package com.quavenor.instrument.confirmation.fx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import databinding.ConfirmationAmountBinding
import databinding.ConfirmationCoefficientBinding

/** The confirmation of an FX deal: its coefficient input and the amount field that the num pad types into. */
class FxConfirmationFragment : IQFragment() {

    lateinit var binding: ConfirmationAmountBinding
        private set

    /** The coefficient input, included in [binding]. */
    val coefficientBinding: ConfirmationCoefficientBinding
        get() = binding.coefficient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmationAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        val TAG: String = FxConfirmationFragment::class.java.name

        /** The entry that opens this confirmation; it takes no arguments. */
        @JvmStatic
        fun getNavigatorEntry(): NavigatorEntry =
            NavigatorEntry.from(FxConfirmationFragment::class.java, null, TAG)
    }
}
