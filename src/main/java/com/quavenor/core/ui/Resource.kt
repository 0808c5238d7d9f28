package com.quavenor.core.ui

/** The outcome of a load: its data on success, or the error and its message on failure. */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: Throwable?,
    val message: String?
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = status == Status.SUCCESS

    /** The same as [isSuccess]. */
    fun isSuccess(): Boolean = isSuccess

    val isError: Boolean get() = status == Status.ERROR

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(error: Throwable?, message: String? = error?.message): Resource<T> = Resource(Status.ERROR, null, error, message)

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null, null)
    }
}
