package app.retry

/** Whether a failed request is asked again: after at most [attempts] retries it is not. */
class RetryPolicy(val attempts: Int) {
    fun shouldRetry(error: Throwable, attempt: Int): Boolean = attempt <= attempts
}
