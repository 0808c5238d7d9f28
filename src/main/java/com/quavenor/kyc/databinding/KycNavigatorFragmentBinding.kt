/*
 * Binds the navigator screen: bind casts the root to FrameLayout and looks up each child by id
 * with required, which throws NullPointerException naming the missing id. The toolbar gets its own
 * binding, made by KycNavigatorToolbarBinding.bind on the view found under R.id.toolbar.
 */
package com.quavenor.kyc.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavenor.kyc.R
import com.quavenor.kyc.databinding.KycNavigatorToolbarBinding.Companion.required

/** View binding of kyc_navigator_fragment.xml. */
class KycNavigatorFragmentBinding(
    override val root: FrameLayout,
    @JvmField val toolbar: KycNavigatorToolbarBinding,
    @JvmField val stepContainer: FrameLayout,
    @JvmField val warningToast: View,
    @JvmField val warningMessage: TextView,
    @JvmField val progress: ProgressBar,
    @JvmField val otherContainer: FrameLayout,
) : ViewBinding {

    companion object {
        /**
         * Several fields differ from their ids: stepContainer is kycStepContainer, progress is
         * kycProgress and otherContainer is kycOtherContainer.
         */
        @JvmStatic
        fun bind(view: View): KycNavigatorFragmentBinding = KycNavigatorFragmentBinding(
            view as FrameLayout,
            KycNavigatorToolbarBinding.bind(required(view, R.id.toolbar)),
            required(view, R.id.kycStepContainer),
            required(view, R.id.warningToast),
            required(view, R.id.warningMessage),
            required(view, R.id.kycProgress),
            required(view, R.id.kycOtherContainer),
        )
    }
}
