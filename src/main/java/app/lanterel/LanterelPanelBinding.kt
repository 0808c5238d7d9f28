/*
 * Wraps the trade room panel layout. inflate builds it, and bind casts the root to FrameLayout and
 * binds the header child through LanterelPanelHeaderBinding, whose own lookups must also succeed.
 */
package app.lanterel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of lanterel_panel.xml: the trade room panel and its [header]. */
class LanterelPanelBinding(
    override val root: FrameLayout,
    val header: LanterelPanelHeaderBinding,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanterelPanelBinding {
            val root = inflater.inflate(R.layout.lanterel_panel, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * requireViewById throws IllegalArgumentException when no view with the header id exists
         * under the root.
         */
        @JvmStatic
        fun bind(view: View): LanterelPanelBinding = LanterelPanelBinding(
            view as FrameLayout,
            LanterelPanelHeaderBinding.bind(view.requireViewById(R.id.header)),
        )
    }
}
