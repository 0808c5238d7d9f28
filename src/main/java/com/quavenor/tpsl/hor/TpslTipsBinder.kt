package com.quavenor.tpsl.hor

import android.view.View
import com.quavenor.tpsl.TpslTips

/**
 * The tips of the TP/SL dialog's two rows ([firstRow], [secondRow]): [tips] shows them against
 * the rows' views.
 */
class TpslTipsBinder(
    val firstRow: Row,
    val secondRow: Row,
    val tips: TpslTips = TpslTips(),
) {
    /** A row's views a tip is about: the icon that opens it and the view its bubble hangs under. */
    class Row(val tipIcon: View, val tipAnchor: View)
}
