package com.quavenor.kyc.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.callbacks2.MultiCaseFunction
import app.kyc.KycRouting
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.KycCaller
import fragment.args.FragmentArgumentSupplier

/** The last screen of the identity check; it knows the [KycCaller] the check was started from. */
class KycFinishFragment : IQFragment(), KycRouting {

    /** Who the check was started from ([FragmentArgumentSupplier] kind 1). */
    override val params: KycRouting.Params by lazy { KycRouting.Params(FragmentArgumentSupplier(this, 1).invoke() as KycCaller) }

    /** Goes on from the check, by its caller ([MultiCaseFunction] kind 11). */
    lateinit var button: Button
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        button = Button(requireContext()).apply {
            setText(R.string.ok_text)
            setOnClickListener { MultiCaseFunction(this@KycFinishFragment, 11).invoke(this@KycFinishFragment) }
        }
        return button
    }

    companion object {
        private const val ARG_KYC_CALLER = "ARG_KYC_CALLER"

        /** The screen for a check started from [caller]. */
        @JvmStatic
        fun navEntry(caller: KycCaller): NavigatorEntry =
            NavigatorEntry.from(KycFinishFragment::class.java, Bundle().apply { putSerializable(ARG_KYC_CALLER, caller) })
    }
}
