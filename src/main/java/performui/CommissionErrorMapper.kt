package performui

/** The commission rules checkbox when its rules could not be loaded: not shown. */
class CommissionErrorMapper : (Throwable) -> Any {
    override fun invoke(error: Throwable): Any = false
}
