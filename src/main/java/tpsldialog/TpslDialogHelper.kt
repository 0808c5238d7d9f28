package tpsldialog

/** The TP/SL dialog's helper: the dialog's log lines go under its [TAG]. */
object TpslDialogHelper {
    const val TAG = "TpslDialogHelper"
}
