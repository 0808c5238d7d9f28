package com.quavenor.ixvelin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The dialog about what the professional account offers ([IxveLinDialogType.PRO_BENEFITS]). */
class IxveLinBenefitsDialog : DialogFragment() {

    lateinit var binding: IxveLinBenefitsBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IxveLinBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "IxveLinBenefitsDialog"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(IxveLinBenefitsDialog::class.java, null, TAG)
    }
}
