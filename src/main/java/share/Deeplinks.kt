package share

/** The sharing of deep links to the app's screens; [TAG] marks its log lines. */
object Deeplinks {
    const val TAG = "Deeplinks"
}
