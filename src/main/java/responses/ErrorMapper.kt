package responses

import com.quavenor.core.connect.http.HttpException

/** Maps a failed call's error to the one callers handle: an HTTP failure gives its protocol error. */
object ErrorMapper : (Throwable) -> Throwable {
    override fun invoke(error: Throwable): Throwable = if (error is HttpException) error.error() else error
}
