package logsource

/** The source that reports of unexpected failures are filed under: its class name is their tag. */
class LogSource
