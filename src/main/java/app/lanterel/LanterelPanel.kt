package app.lanterel

import android.view.View

/** The trade room panel as the dispatch callbacks reach it: its [view] and its views' [binding]. */
interface LanterelPanel {
    val view: View
    val binding: LanterelPanelBinding
}
