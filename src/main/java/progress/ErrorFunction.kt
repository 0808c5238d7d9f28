package progress

/** Logs an error of a progress stream; [kind] tags the call site. */
class ErrorFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        logging.Logger.e("Progress error (kind $kind)", error as Throwable)
        return Unit
    }
}
