package transport

import java.net.URL

/**
 * The backend that log batches are posted to: the encoder that turns a request body into JSON and
 * the read limit, in milliseconds, for the server's answer.
 */
class TransportBackend(val dataEncoder: DataEncoder, val readTimeout: Int) {

    /** Holds the JSON encoder configuration used to write request bodies. */
    class DataEncoder(val encoder: Any)

    /** One POST: where it goes, what it carries and the optional API key header. */
    class Request(val url: URL, val body: Any?, val apiKey: String?)

    /**
     * The outcome of one POST: the HTTP status, the redirect target for 301/302/307 and how long to
     * wait before the next request.
     */
    class Response(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
