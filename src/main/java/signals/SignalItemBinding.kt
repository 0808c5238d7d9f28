/*
 * Inflates the signal row layout and looks up its icon, title, subtitle, arrow, time and value
 * views once, so a holder can reuse them.
 */
package signals

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.lambda.inflate
import binding.RootBinding
import com.quavenor.R

internal class SignalItemBinding(parent: ViewGroup): RootBinding {

    /**
     * The lookups below depend on root, and property initializers run in declaration order. Moving
     * them above this line would read root before it is set.
     */
    override val root = parent.inflate(R.layout.signals_item, parent)

    val iconImage: ImageView = root.findViewById(R.id.iconImage)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    val arrowImage: ImageView = root.findViewById(R.id.arrowImage)
    val timeText: TextView = root.findViewById(R.id.timeText)
    val valueText: TextView = root.findViewById(R.id.valueText)

}
