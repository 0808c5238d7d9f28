/*
 * Exposes the panel header's title and subtitle views. inflate builds the layout detached and
 * optionally adds it to the parent; bind then casts the root to LinearLayout and looks up both
 * text views.
 */
package app.lanterel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of lanterel_panel_header.xml: the trade room panel's title and subtitle. */
class LanterelPanelHeaderBinding(
    override val root: LinearLayout,
    val titleView: TextView,
    val subtitleView: TextView,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanterelPanelHeaderBinding {
            val root = inflater.inflate(R.layout.lanterel_panel_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A missing child or a root of another type throws instead of returning a partial binding;
         * the title is looked up before the subtitle.
         */
        @JvmStatic
        fun bind(view: View): LanterelPanelHeaderBinding = LanterelPanelHeaderBinding(
            view as LinearLayout,
            view.requireViewById(R.id.titleView),
            view.requireViewById(R.id.subtitleView),
        )
    }
}
