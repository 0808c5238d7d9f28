package alertsmapping

/** The alert screens' mapper of the user's alerts, as the alerts component hands it on. */
class AlertMapper
