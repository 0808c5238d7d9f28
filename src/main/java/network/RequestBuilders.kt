package network

import com.quavenor.core.connect.http.HttpClient
import okhttp3.Request

/** A new request for [HttpClient], to be given its url and method by the caller. */
fun HttpClient.requestBuilder(): Request.Builder = Request.Builder()
