/*
 * Inflates the signals section title row and keeps its title text view so the title holder can
 * fill it.
 */
package signals

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lambda.inflate
import binding.RootBinding
import com.quavenor.R

internal class SignalTitleBinding(parent: ViewGroup) : RootBinding {
    override val root: View = parent.inflate(R.layout.signals_title_item, parent)

    val titleText: TextView = root.findViewById(R.id.signalsTitle)

}
