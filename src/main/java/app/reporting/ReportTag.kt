package app.reporting

/** The log tag under which errors are reported. */
object ReportTag {
    const val TAG = "Report"
}
