package tpsl

import android.view.View
import android.widget.EditText

/**
 * The views of a take-profit/stop-loss block whose texts the user may edit: the [binding]'s title
 * and subtitle inputs, which an incoming [tpsl.ui.TpslState] fills unless the user is typing in them.
 */
class TpslHolder(@JvmField val binding: Binding) {

    /** The block's [root] view and its title and subtitle inputs. */
    class Binding(
        @JvmField val root: View,
        @JvmField val titleInput: EditText,
        @JvmField val subtitleInput: EditText
    )
}
