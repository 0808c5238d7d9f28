/*
 * One-shot pre-draw listener that slides a new top view into the toast container and, when a
 * previous bottom view exists, pushes that view down and then hides it.
 */
package toast

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.lambda.ColorResolver
import app.lambda.FragmentUtils
import com.quavenor.toasts.container.ToastContainerFragment

class ToastPreDrawListener(
    val observedView: View,
    val bottomView: View?,
    val fragment: ToastContainerFragment,
    val topView: View,
    val container: FrameLayout
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        observedView.viewTreeObserver.removeOnPreDrawListener(this)

        // The gap applies only when a bottom view exists; with none, the top view starts exactly
        // its own height above its resting place.
        val inset = if (bottomView != null) ColorResolver.pixelSize(FragmentUtils.context(fragment), 2131166119) else 0
        val offset = inset.toFloat()

        // The top view slides in from above; the bottom view is pushed down and then hidden
        topView.translationY = -topView.height.toFloat() - offset
        topView.animate().translationY(0.0f)

        if (bottomView != null) {
            bottomView.animate()
                ?.translationY(topView.height + offset)
                ?.withEndAction(
                    ViewHideRunnable(
                        bottomView,
                        container)
                )
        }

        // Returning false cancels this frame's draw, so the next pass draws the top view with its
        // starting offset already applied.
        return false
    }
}
