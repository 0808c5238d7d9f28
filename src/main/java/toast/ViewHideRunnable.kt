/*
 * Runnable that fades a view out while sliding it left by its own width, then trims the container
 * down to its last child.
 */
package toast

import android.view.View
import android.widget.FrameLayout

class ViewHideRunnable(
    val view: View,
    val container: FrameLayout
) : Runnable {

    override fun run() {
        view.run {
            animate().alpha(0.0f).translationX(-view.width.toFloat())
                .withEndAction(ContainerCleanupRunnable(container))
        }
    }

    private class ContainerCleanupRunnable(private val layout: FrameLayout) : Runnable {

        override fun run() {
            layout.apply {
                // Keeps only the last child, so with four children the views at indices 0 to 2 are
                // removed.
                if (childCount > 1) {
                    removeViews(0, childCount - 1)
                }
            }
        }
    }
}
