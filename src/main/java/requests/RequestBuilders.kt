package requests

import com.quavenor.core.connect.http.Http
import com.quavenor.core.connect.http.HttpClient
import okhttp3.Request

/** Starts the requests of the app's plain HTTP calls. */
object RequestBuilders {
    /** A new request for [http], asking for a JSON answer. */
    @Suppress("UNUSED_PARAMETER")
    fun newBuilder(http: Http): Request.Builder = HttpClient.prepare(Request.Builder())
}
