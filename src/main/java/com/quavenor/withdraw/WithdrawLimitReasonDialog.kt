package com.quavenor.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialog.BundleArgs
import app.dialog.FragmentClickListener
import app.functions9.SwitchFunction12
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.withdraw.navigator.MethodAlertProvider

/**
 * Tells why a payout method can't be used now (a limit reached, a check still asked); it is
 * opened in the withdrawal flow with its [MethodWarningArgs] under the "ARGS" key.
 */
class WithdrawLimitReasonDialog : IQFragment() {

    /** The dialog's button: it leads to the warning's KYC step, or closes the dialog. */
    lateinit var button: Button
        private set

    /**
     * The title (when there is one), the message and the button: a warning leading to a KYC step opens
     * the identity check from the withdrawal at that step ([SwitchFunction12] kind 14); any other closes
     * the dialog ([FragmentClickListener] kind 0).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = BundleArgs.getMethodWarningArgs(requireArguments()) as MethodWarningArgs
        val context = requireContext()
        val toKyc = args.buttonMode == MethodAlertProvider.BUTTON_KYC && args.kycStepType != null
        button = Button(context).apply {
            setText(if (toKyc) R.string.withdraw_limit_reason_verify else R.string.ok_text)
            setOnClickListener(if (toKyc) View.OnClickListener { SwitchFunction12(args.kycStepType, 14).invoke(this@WithdrawLimitReasonDialog) }
                               else FragmentClickListener(this@WithdrawLimitReasonDialog, 0))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (args.title != null) addView(TextView(context).apply { text = args.title })
            addView(TextView(context).apply { text = args.message })
            addView(button)
        }
    }

    companion object {
        fun navEntry(args: MethodWarningArgs): NavigatorEntry =
            NavigatorEntry.from(WithdrawLimitReasonDialog::class.java, bundleOf("ARGS" to args))
    }
}
