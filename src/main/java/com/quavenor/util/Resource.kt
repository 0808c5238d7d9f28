package com.quavenor.util

/** The outcome of a load: its data on success, or the error and its message on failure. */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: Throwable?,
    val message: String?
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    val isSuccess: Boolean get() = status == Status.SUCCESS

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(error: Throwable?, message: String? = error?.message): Resource<T> = Resource(Status.ERROR, null, error, message)

        /** A failure that carries neither an error nor a message. */
        @JvmStatic
        fun <T> error(): Resource<T> = Resource(Status.ERROR, null, null, null)
    }
}
