package busconnection

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavenor.core.connect.bus.Command
import com.quavenor.service.WebSocketHandler

/** Where the app's bus commands are sent. */
interface IQBusConnection {

    /** Sends [command] to the server. */
    fun send(command: Command)

    /**
     * The app's socket ([WebSocketHandler]) as a bus connection: a command's JSON body, when it has
     * one, goes out instead of its params.
     */
    object Socket : IQBusConnection {
        private val gson = Gson()
        private val bodyType = object : TypeToken<Map<String, Any?>>() {}.type

        override fun send(command: Command) {
            val body: Map<String, Any?> = command.jsonBody?.takeIf { it.isJsonObject }
                ?.let { gson.fromJson<Map<String, Any?>>(it, bodyType) }
                ?: command.params.orEmpty()
            WebSocketHandler.send(command.requestId, command.name, command.version, body)
        }
    }
}
