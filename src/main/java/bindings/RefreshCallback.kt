/*
 * Wraps the portfolio details block layout: a LinearLayout root with an image and four texts.
 * inflate builds it from R.layout.portfolio_details_block and passes it to bind, which casts the
 * root and requires each child by id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/**
 * View binding of portfolio_details_block.xml, the details block of the portfolio panel: its image
 * and its title, subtitle, value and caption texts.
 */
class RefreshCallback(
    override val root: LinearLayout,
    val imageView: ImageView,
    val titleView: TextView,
    val subtitleView: TextView,
    val valueView: TextView,
    val captionView: TextView,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RefreshCallback {
            val root = inflater.inflate(R.layout.portfolio_details_block, parent, false)
            // Unlike the Java bindings, a null parent here just skips attaching instead of
            // throwing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast runs first, so a non-LinearLayout root throws ClassCastException before any
         * lookup; each requireViewById then throws IllegalArgumentException for an absent id,
         * checked in argument order.
         */
        @JvmStatic
        fun bind(view: View): RefreshCallback = RefreshCallback(
            view as LinearLayout,
            view.requireViewById(R.id.imageView),
            view.requireViewById(R.id.titleView),
            view.requireViewById(R.id.subtitleView),
            view.requireViewById(R.id.valueView),
            view.requireViewById(R.id.captionView),
        )
    }
}
