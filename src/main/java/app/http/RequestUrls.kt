package app.http

import com.quavenor.core.connect.http.HttpClient
import okhttp3.Request

/** Builds the URLs of the app's plain HTTP requests. */
object RequestUrls {

    /** Points [builder] at [path] on [host], without query parameters; gives [builder] back. */
    @JvmStatic
    fun setUrl(host: String, path: String, builder: Request.Builder): Request.Builder =
        HttpClient.setUrl(builder, host, path, emptyMap())
}
