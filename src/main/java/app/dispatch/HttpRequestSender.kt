/*
 * Sends one gzip-compressed JSON POST for a TransportBackend and turns the HTTP outcome into a
 * TransportBackend.Response, next to mapper, condition and double-function adapters over the same
 * wrapped target. In send, target is the backend, which supplies the read timeout and JSON encoder
 * settings; the request supplies the URL, an optional API key and the body. Control runs from
 * connection setup through body encoding, where connection and encoding failures become 500 or 400
 * responses, to status handling. Redirects return their Location, other non-200 codes return bare,
 * and a 200 body is parsed for the next request delay. The other entry points cast target per
 * call, by kind where apply is concerned.
 */
package app.dispatch

import android.util.Log
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import bindings.ListBinding
import com.google.firebase.encoders.EncodingException
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.leaderboard.ui.left_menu.user_position.models.LeaderboardUserInfo
import com.quavenor.portfolio.PortfolioState
import comparisons.EqualityCheck
import handlers.ValueHandler
import indexes.IndexFunction
import items.ItemState
import json.JsonEncoderConfig
import json.JsonEncoderContext
import labels.LabelFunction
import logs.TransportLog
import models.UserModel
import payments.PaymentMethodSelector
import responses.LogResponse
import streams.Condition
import streams.DataStream
import streams.Mapper
import streams.PairCondition
import transport.TransportBackend
import users.UserFunction
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// kind selects which wrapped function the target is treated as.
class HttpRequestSender(val target: Any?, val kind: Int) : Mapper, Condition, PairCondition, DoubleFunction {

    /**
     * IOException escapes from steps outside the body-writing try, such as opening the connection,
     * reading the response code or reading the reply. Failures while writing the body are turned
     * into responses instead.
     */
    @Throws(IOException::class)
    fun send(request: Any?): TransportBackend.Response {
        val httpRequest = request as TransportBackend.Request
        val backend = target as TransportBackend
        val url = httpRequest.url
        // Log.isLoggable gates the call, so the formatted URL string is built only when INFO is
        // enabled for this tag.
        val tag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = httpRequest.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 s); the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below and go back to the caller with their Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // Content-Encoding gzip matches the GZIPOutputStream wrapping below. Accept-Encoding lets
        // the server compress its reply, which is handled when reading.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = httpRequest.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection's output stream,
            // which finishes the gzip data. The body is fully sent before responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val body = httpRequest.body
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    // The backend's encoder must be a JsonEncoderConfig. Its object, value and
                    // fallback encoders and its null-skipping flag are passed into a new context
                    // that writes to the gzip stream.
                    val config = backend.dataEncoder.encoder as JsonEncoderConfig
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    // add encodes the body. The writer is then flushed so buffered JSON reaches
                    // the gzip stream before that stream is closed.
                    context.add(body)
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // Connection failures are reported, not thrown, as status 500 with no redirect URL and
            // a next-request delay of 0.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.Response(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            // Catch order matters here. ConnectException and UnknownHostException are IOException
            // subclasses, so they must come first to give 500 rather than 400.
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.Response(400, null, 0L)
        }

        // Reading responseCode completes the exchange. An IOException at this point propagates to
        // the caller.
        val responseCode = connection.responseCode
        val statusTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Only 301, 302 and 307 count as redirects; a 308, for example, falls to the non-200
        // branch below.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return TransportBackend.Response(responseCode, URL(location), 0L)
        }
        // Every other non-200 code, including other 2xx codes such as 204, returns without reading
        // the body.
        if (responseCode != 200) {
            return TransportBackend.Response(responseCode, null, 0L)
        }
        connection.inputStream.use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                // The reply is decompressed only when Content-Encoding is exactly the string gzip.
                // The comparison is case-sensitive.
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // LogResponse.parse reads the JSON reply, and only its nextRequestMillis is kept.
                // Returning here leaves both use blocks, which closes the streams.
                val nextRequestMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                return TransportBackend.Response(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Kinds 3, 7, 10, 12, 15, anything above 18 and negatives fall to the else branch
     * (ValueHandler, PortfolioState). Each cast checks only the result type: null passes, and a
     * mismatch throws ClassCastException.
     */
    override fun apply(o: Any): Any? {
        return when (kind) {
            0 -> (target as IntegerFunction).invoke(o) as Int?
            1 -> (target as ValueHandler).invoke(o) as DataStream<*>?
            2 -> (target as ListBinding).invoke(o) as List<*>?
            4 -> (target as LabelFunction).invoke(o) as LazyString?
            5 -> (target as ValueHandler).invoke(o) as String?
            6 -> (target as PaymentMethodSelector).invoke(o) as PaymentMethod?
            8 -> (target as ValueHandler).invoke(o) as DataStream<*>?
            9 -> (target as ListBinding).invoke(o) as DataStream<*>?
            11 -> (target as ListBinding).invoke(o) as Function1<*, *>?
            13 -> (target as IndexFunction).invoke(o) as Int?
            14 -> (target as UserFunction).invoke(o) as LeaderboardUserInfo?
            16 -> (target as ValueHandler).invoke(o) as ItemState?
            17 -> (target as UserFunction).invoke(o) as Currency?
            18 -> (target as UserFunction).invoke(o) as UserModel?
            else -> (target as ValueHandler).invoke(o) as PortfolioState?
        }
    }

    /**
     * For the two-argument condition, target must be an EqualityCheck, and a null or non-Boolean
     * result throws.
     */
    override fun test(p0: Any, p1: Any): Boolean {
        return (target as EqualityCheck).invoke(p0, p1) as Boolean
    }

    /**
     * kind is ignored here, and the cast requires target to be TransferParameters.
     */
    override fun invoke(double: Double): Double {
        return transferResponse(target as TransferParameters, double)
    }

    /**
     * Both branches treat target as a UserFunction and require a non-null Boolean, so kind does
     * not change the result.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            7 -> (target as UserFunction).invoke(o) as Boolean
            else -> (target as UserFunction).invoke(o) as Boolean
        }
    }
}
