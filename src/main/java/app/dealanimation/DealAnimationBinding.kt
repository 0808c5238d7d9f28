/*
 * Wraps deal_animation: its FrameLayout root serves as both root and container, and the Lottie
 * view is found under it by id.
 */
package app.dealanimation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.quavenor.R

/** View binding of deal_animation.xml: the frame ([container]) and the animation in it ([lottie]). */
class DealAnimationBinding(
    override val root: FrameLayout,
    val container: FrameLayout,
    val lottie: LottieAnimationView,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DealAnimationBinding {
            val root = inflater.inflate(R.layout.deal_animation, parent, false)
            // With attachToParent true and a null parent, nothing is added and no error is raised.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * requireViewById throws IllegalArgumentException if lottie is absent; a root that is not
         * a FrameLayout fails the cast first.
         */
        @JvmStatic
        fun bind(view: View): DealAnimationBinding = DealAnimationBinding(
            view as FrameLayout,
            view,
            view.requireViewById(R.id.lottie),
        )
    }
}
