/*
 * Handles one socket message on whatever thread runs it. Every message is first passed to the
 * handler's response observer. Ordinary messages then have their "msg" field handed to the
 * handler's parser, while an "authenticated" message is parsed as an authentication response that
 * either marks the handler authorized or fails the connection. Any exception is logged and
 * reported instead of being thrown.
 */
package socket.session

import com.google.gson.stream.JsonReader
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.microservices.core.response.AuthenticateResponse
import com.quavenor.hor.IQApp
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.websocket.AuthenticatedThrowable
import logging.Logger
import websocket.SocketMessage
import auth.AuthManager
import java.io.StringReader
import java.lang.ref.WeakReference

internal class SocketResponseTask(
    private val socketHandler: WebSocketHandler,
    private val messageType: String,
    private val requestId: String,
    private val payload: String
):  Runnable {

    override fun run() {
        try {
            socketHandler.responseObserver.onResponse(SocketMessage(requestId, messageType, payload))

            if ("authenticated" != messageType) {
                val reader = JsonReader(StringReader(payload))
                reader.isLenient = true
                reader.beginObject()
                // Scans the top-level object field by field and skips all other values. It stops
                // at the first "msg" field with the reader positioned at its value. If no such
                // field exists, nothing is parsed.
                while (reader.hasNext()) {
                    if (reader.nextName() == "msg") {
                        socketHandler.parseMessage(messageType, reader)
                        break
                    } else {
                        reader.skipValue()
                    }
                }
                reader.close()
            } else {
                val response = CoreServices.jsonParser().parse(
                    AuthenticateResponse::class.java, payload
                )
                // On success the state and bus are updated before connecting is finished and
                // authorization is announced. After that, a weak reference to the handler is
                // posted on the event bus, the connected flag is stored and the token is kept.
                if (response.isSuccessful) {
                    socketHandler.state =
                        WebSocketHandler.State.AUTHORIZED
                    socketHandler.busStates.onNext(IQBusState.CONNECTED)

                    socketHandler.finishConnecting(Throwable("Socket not connecting"), true)
                    socketHandler.onAuthorized()

                    (IQApp.Companion.instance() as IQHorApplication).eventBus()
                        .post(WebSocketHandlerRef().apply { value = WeakReference(socketHandler) })
                    CoreServices.preferences().putBoolean("socket-connected", true)
                    AuthManager.token = response.token
                } else {
                    socketHandler.finishConnecting(AuthenticatedThrowable("Socket not connecting - Authenticated error"), false)
                    socketHandler.onAuthorizationFailed()
                }
            }
        } catch (e: Exception) {
            Logger.error(WebSocketHandler.TAG, "_parseSocketResponse error. $payload", e)
            val reporter = CoreServices.errorReporter()
            reporter.log("Socket, _parseSocketResponse error: $payload")
            reporter.log(WebSocketHandler.prepareMobbErrorMessage(e)!!)
            reporter.report(e)
        }
    }
}
