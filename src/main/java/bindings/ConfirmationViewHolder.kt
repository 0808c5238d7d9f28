package bindings

import android.view.View
import android.widget.TextView
import com.quavenor.R

/**
 * The take profit and stop loss levels of a deal's confirmation, as they are shown once their
 * view stub is inflated: one row each ([tpLevel], [slLevel]).
 */
class ConfirmationViewHolder(
    val root: View,
    val tpLevel: LevelView,
    val slLevel: LevelView,
) {
    /** One level's row: its [label] and the level written out ([value]). */
    class LevelView(val root: View, val label: TextView, val value: TextView) {
        companion object {
            /** The row [root], with its label and value found inside it. */
            @JvmStatic
            fun of(root: View): LevelView =
                LevelView(root, root.findViewById(R.id.label), root.findViewById(R.id.value))
        }
    }

    companion object {
        /** The levels shown in [root] (the inflated stub's view). */
        @JvmStatic
        fun of(root: View): ConfirmationViewHolder = ConfirmationViewHolder(
            root,
            LevelView.of(root.findViewById(R.id.tpLevel)),
            LevelView.of(root.findViewById(R.id.slLevel)),
        )
    }
}
