package app.network

/**
 * The settings an HTTP request of [com.quavenor.core.connect.http.HttpClient.execute] is sent and
 * read with when its caller gives no others: none beyond what the request's builder holds.
 */
object RequestDefaults
