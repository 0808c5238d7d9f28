/*
 * Binds the dark deposit result layout: bind casts the root to FrameLayout and looks up fifteen
 * children by id, each one required, so a layout lacking one fails at bind and not later.
 * CompletePaymentDarkFragment builds it in onViewCreated and then hooks the inflate listeners of
 * its two ViewStubs to build the details and restriction bindings.
 */
package com.quavenor.deposit.complete

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.quavenor.deposit.R

/** View binding of fragment_complete_payment_dark.xml. */
class FragmentCompletePaymentDarkBinding(
    private val rootView: FrameLayout,
    val animationView: LottieAnimationView,
    val back: ImageView,
    val balanceText: TextView,
    val bottomContainer: LinearLayout,
    val copyErrorMessage: TextView,
    val detailsStub: ViewStub,
    val leftButton: TextView,
    val line1: TextView,
    val processingText: TextView,
    val restrictionWarningStub: ViewStub,
    val resultText: TextView,
    val resultTextTitle: TextView,
    val rightButton: TextView,
    val startTradingButton: TextView,
    val statusText: TextView,
) : ViewBinding {

    override val root: FrameLayout
        get() = rootView

    companion object {
        /**
         * Returns the child with this id, or throws a NullPointerException naming the resource
         * when it is absent.
         */
        private fun <T : View> View.child(id: Int): T =
            findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /**
         * Both stubs are looked up by their own ids, so this must run before either is inflated.
         * An inflated ViewStub leaves the hierarchy, and its id is then no longer found unless the
         * inflated layout carries that same id.
         */
        @JvmStatic
        fun bind(view: View): FragmentCompletePaymentDarkBinding = FragmentCompletePaymentDarkBinding(
            view as FrameLayout,
            view.child(R.id.animationView),
            view.child(R.id.back),
            view.child(R.id.balanceText),
            view.child(R.id.bottomContainer),
            view.child(R.id.copyErrorMessage),
            view.child(R.id.detailsStub),
            view.child(R.id.leftButton),
            view.child(R.id.line1),
            view.child(R.id.processingText),
            view.child(R.id.restrictionWarningStub),
            view.child(R.id.resultText),
            view.child(R.id.resultTextTitle),
            view.child(R.id.rightButton),
            view.child(R.id.startTradingButton),
            view.child(R.id.statusText),
        )
    }
}
