package viewmodels

/** A view model that hands the errors of its work to its [errorHandler], which shows or logs them. */
interface ErrorAwareViewModel {
    val errorHandler: ErrorHandler

    /** Takes the errors of a view model's work. */
    fun interface ErrorHandler {
        fun handle(error: Throwable)
    }
}
