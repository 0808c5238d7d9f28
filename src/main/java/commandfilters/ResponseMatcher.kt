package commandfilters

import com.quavenor.core.connect.bus.Command
import websocket.SocketMessage

/** Tells whether a message from the bus answers [command] (has its request id); [kind] tags the call site. */
class ResponseMatcher(@JvmField val command: Command, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = (response as SocketMessage).requestId == command.requestId
}
