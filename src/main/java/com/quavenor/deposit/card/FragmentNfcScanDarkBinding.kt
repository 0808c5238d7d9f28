/*
 * Binds the dark NFC scan layout: bind looks up both Lottie views by id and fails at once when
 * either is missing, so a caller never holds a half-filled binding.
 */
package com.quavenor.deposit.card

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.quavenor.deposit.R

/** View binding of fragment_nfc_scan_dark.xml. */
class FragmentNfcScanDarkBinding(
    private val rootView: FrameLayout,
    val animationView: LottieAnimationView,
    val scanAnimation: LottieAnimationView,
) : ViewBinding {

    override val root: FrameLayout
        get() = rootView

    companion object {
        /**
         * Returns the child with this id; when it is absent, this throws a NullPointerException
         * naming the resource instead of returning null.
         */
        private fun <T : View> View.child(id: Int): T =
            findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /**
         * The view must be a FrameLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): FragmentNfcScanDarkBinding = FragmentNfcScanDarkBinding(
            view as FrameLayout,
            view.child(R.id.animationView),
            view.child(R.id.scanAnimation),
        )
    }
}
