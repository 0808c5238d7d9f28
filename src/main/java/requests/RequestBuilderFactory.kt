package requests

import com.quavenor.core.connect.http.HttpClient
import okhttp3.Request

/** Makes the request builders of the app's calls, set up by [HttpClient.prepare]. */
object RequestBuilderFactory {
    @JvmStatic
    fun create(client: HttpClient): Request.Builder = client.prepare(Request.Builder())
}
