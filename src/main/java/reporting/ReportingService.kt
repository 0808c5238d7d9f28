package reporting

/** The service that sends the app's reports; its [TAG] names it in the log. */
object ReportingService {
    val TAG: String = "ReportingService"
}
