package com.quavenor.service

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.functions3.DispatchAction
import app.tasks.ActionRunnable
import auth.AuthManager
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.hor.IQApp
import com.quavenor.hor.app.IQHorApplication
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import socket.session.ReconnectSocketSignal
import socket.session.SocketResponseTask
import socket.session.WebSocketTextListener
import websocket.SocketMessage
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * The app's one socket to the server. Requests are sent as JSON messages
 * `{"name": "sendMessage", "request_id": ..., "msg": {"name": ..., "version": ..., "body": ...}}`;
 * the server's answers and events come back as `{"name": ..., "request_id": ..., "msg": ...}` (an
 * answer that refuses its request with a `"status"` of 4000 and above) and are handed to whoever
 * waits for that request id or event name. While no socket is open, sent
 * messages wait in a queue and go out once the socket is authorized.
 */
object WebSocketHandler {
    const val TAG = "WebSocketHandler"

    enum class State { DISCONNECTED, CONNECTING, CONNECTED, AUTHORIZED }

    @Volatile
    var state: State = State.DISCONNECTED

    /** Connected (authorized) or not, for the app's bus. */
    @JvmField
    val busStates: BehaviorProcessor<IQBusState> = BehaviorProcessor.createDefault(IQBusState.DISCONNECTED)

    /** Ticks each time the server refuses to authenticate the socket (an "authenticated" that fails): the session has ended. */
    @JvmField
    val authorizationFailures: PublishProcessor<Unit> = PublishProcessor.create()

    init {
        // First-commit DispatchAction kind 8 sends the active event subscriptions again on each authorization.
        busStates.subscribe { DispatchAction(8).invoke(it) }
    }

    /**
     * The handler of the socket's thread, made with the first socket; empty before. Its message 1
     * ([ActionRunnable] kind 1) tells the app's event bus [ReconnectSocketSignal] and opens the socket again.
     */
    @JvmField
    val handlerRef = AtomicReference<Handler>()

    /** Sees every message from the server first. */
    @JvmField
    val responseObserver = ResponseObserver()

    /** The parsed `msg` of each message, by message name, for events and answers. */
    private val messages = PublishProcessor.create<SocketMessage>().toSerialized()
    private val pending = ConcurrentLinkedQueue<String>()
    private val requestIds = AtomicLong()
    private var socket: WebSocket? = null

    /** Hands each text the socket reads to [handleText]. */
    private val textListener = WebSocketTextListener(this)

    /** The server's socket address; none is set in this build, so no socket is opened. */
    @Volatile
    var socketUrl: String? = null

    @JvmStatic
    fun instance(): WebSocketHandler = this

    /** Opens the socket for the screen [source] when a server address is known. */
    fun openConnection(source: String) {
        val url = socketUrl
        if (url == null) {
            Log.i(TAG, "no server address; $source keeps waiting for the socket")
            return
        }
        if (state != State.DISCONNECTED) return
        if (handlerRef.get() == null) handlerRef.set(Handler(HandlerThread(TAG).apply { start() }.looper) { message ->
            if (message.what == 1) {
                (IQApp.instance() as? IQHorApplication)?.eventBus()?.post(ReconnectSocketSignal())
                openConnection(TAG)
            }
            true
        })
        state = State.CONNECTING
        socket = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                state = State.CONNECTED
                // A kept session token (the last "authenticated" message's) authenticates the socket again.
                AuthManager.token?.let { token ->
                    webSocket.send(com.google.gson.JsonObject().apply {
                        addProperty("name", "authenticate")
                        addProperty("request_id", newRequestId())
                        add("msg", com.google.gson.JsonObject().apply { addProperty("token", token) })
                    }.toString())
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) = textListener.onMessage(text)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)
        })
    }

    /**
     * The server closed or lost [webSocket] while the app kept it open (not closed by the app, nor
     * replaced by a newer socket): it is closed and opened again a second later.
     */
    private fun dropped(webSocket: WebSocket) {
        val current = socket
        if (state == State.DISCONNECTED || current != null && current !== webSocket) return
        close()
        Completable.timer(1, TimeUnit.SECONDS).subscribe(ActionRunnable(this, 1))
    }

    /**
     * Follows the device's network [states] (true while connected): a lost network closes the socket, so the
     * screens show their lost connection at once; a regained one opens it again as a dropped socket is.
     */
    fun follow(states: Flowable<Boolean>) = states.distinctUntilChanged()
        .subscribe { if (!it) close() else if (state == State.DISCONNECTED) ActionRunnable(this, 1).run() }

    fun close() {
        socket?.close(1000, null)
        socket = null
        state = State.DISCONNECTED
        busStates.onNext(IQBusState.DISCONNECTED)
    }

    /** Lets the connection go: the same as [close]; the next request opens a new one. */
    fun release() = close()

    /** A new id for a request. */
    fun newRequestId(): String = requestIds.incrementAndGet().toString()

    /** Sends the message [name] (of [version]) as [requestId]; queued while not authorized. */
    fun send(requestId: String, name: String, version: String?, body: Map<String, Any?>) {
        val msg = com.google.gson.JsonObject().apply {
            addProperty("name", name)
            if (version != null) addProperty("version", version)
            add("body", com.google.gson.Gson().toJsonTree(body))
        }
        val text = com.google.gson.JsonObject().apply {
            addProperty("name", "sendMessage")
            addProperty("request_id", requestId)
            add("msg", msg)
        }.toString()
        synchronized(pending) {
            val open = socket
            if (open != null && state == State.AUTHORIZED) open.send(text) else pending.add(text)
        }
    }

    /** The `msg` parts of the server's messages named [name], as JSON. */
    fun messages(name: String): Flowable<SocketMessage> = messages.filter { it.messageType == name }

    /** The answer to the request [requestId], as JSON. */
    fun answer(requestId: String): Flowable<SocketMessage> = messages.filter { it.requestId == requestId }

    /** Takes one text message from the socket ([fromBackground] when it was read off the main thread). */
    fun handleText(text: String, fromBackground: Boolean) {
        try {
            val json = JsonParser.parseString(text).asJsonObject
            val name = json.get("name")?.asString ?: return
            val requestId = json.get("request_id")?.asString.orEmpty()
            lastStatus = json.get("status")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            // The response task tells the observer, authorizes on "authenticated" and hands the
            // msg of any other message to parseMessage.
            SocketResponseTask(this, name, requestId, text).run()
        } catch (e: Exception) {
            Log.w(TAG, "unreadable socket message", e)
        }
    }

    /** Reads the `msg` of a message named [type] from [reader] (the socket's response task) and hands it on. */
    fun parseMessage(type: String, reader: JsonReader) {
        val msg = JsonParser.parseReader(reader)
        messages.onNext(SocketMessage(lastRequestId, type, msg.toString(), lastStatus))
    }

    @Volatile
    private var lastRequestId: String = ""

    /** The status of the message being handled ([SocketMessage.status]). */
    @Volatile
    private var lastStatus: Int = 0

    /** Ends the connecting: [connected] tells whether it worked, [error] why not. */
    fun finishConnecting(error: Throwable, connected: Boolean) {
        if (!connected) Log.w(TAG, error.message.orEmpty())
    }

    /**
     * A socket error: it is logged and, unless the socket is still [connected], the socket is
     * closed so that the next request opens a new one.
     */
    fun handleError(error: Throwable, connected: Boolean) {
        Log.w(TAG, prepareMobbErrorMessage(error).orEmpty())
        if (!connected) close()
    }

    fun onAuthorized() {
        synchronized(pending) {
            state = State.AUTHORIZED
            // Without an open socket the queued requests keep waiting for one.
            val open = socket ?: return
            while (true) {
                val text = pending.poll() ?: break
                open.send(text)
            }
        }
    }

    fun onAuthorizationFailed() {
        state = State.CONNECTED
        authorizationFailures.onNext(Unit)
    }

    /** The text of [error] for the error report. */
    @JvmStatic
    fun prepareMobbErrorMessage(error: Throwable): String? = "$TAG: ${error.javaClass.simpleName}: ${error.message}"

    /** Sees each message before it is handled; keeps the request id for the message's `msg`. */
    class ResponseObserver {
        fun onResponse(message: SocketMessage) {
            lastRequestId = message.requestId
        }
    }
}
