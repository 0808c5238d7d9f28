/*
 * Gives typed access to the two indicator value views inside an inflated layout. inflate creates
 * the layout and passes its root to bind, which looks up each child by id and fails if one is
 * missing.
 */
package app.lanterel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of lanterel_indicator_values.xml: the indicators' primary and secondary values. */
class IndicatorsBinding(
    override val root: LinearLayout,
    val primaryValue: IndicatorValueView,
    val secondaryValue: IndicatorValueView,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IndicatorsBinding {
            // Inflating detached returns the new root rather than the parent, while the parent
            // still supplies layout params; the optional add follows by hand.
            val root = inflater.inflate(R.layout.lanterel_indicator_values, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): IndicatorsBinding = IndicatorsBinding(
            view as LinearLayout,
            view.requireViewById(R.id.primaryValue),
            view.requireViewById(R.id.secondaryValue),
        )
    }
}
