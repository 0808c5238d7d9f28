package com.quavenor.instrument.confirmation.forex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import databinding.ForexConfirmationBinding

/** The confirmation of a forex, CFD or crypto deal: its price input and the amount field that the num pad types into. */
class ForexConfirmationFragment : IQFragment() {

    lateinit var binding: ForexConfirmationBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ForexConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Runs the activity's confirmation model on the deal its opener gave it (its args), while the view is there. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ForexConfirmationViewModel.get(requireActivity())
        // Its args are set by the deal panel that opened it; without them there is no deal to confirm.
        if (runCatching { model.args }.isSuccess) model.subscribeStreams()
    }

    override fun onDestroyView() {
        ForexConfirmationViewModel.get(requireActivity()).dispose()
        super.onDestroyView()
    }

    companion object {
        val TAG: String = ForexConfirmationFragment::class.java.name

        /** The entry that opens this confirmation; it takes no arguments. */
        @JvmStatic
        fun getNavigatorEntry(): NavigatorEntry =
            NavigatorEntry.from(ForexConfirmationFragment::class.java, null, TAG)
    }
}
