package app.deposit.billing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.quavenor.deposit.card.NfcScanDarkFragment

/**
 * Follows the NFC screen's first animation: once [lottie] has played to its end, it is hidden and
 * the fragment's looping scan animation is shown in its place (while the fragment is still added).
 */
class NfcAnimationListener(
    private val lottie: LottieAnimationView,
    private val fragment: NfcScanDarkFragment,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        lottie.removeAnimatorListener(this)
        if (fragment.isAdded) {
            lottie.visibility = View.GONE
            fragment.binding.scanAnimation.visibility = View.VISIBLE
        }
    }
}
