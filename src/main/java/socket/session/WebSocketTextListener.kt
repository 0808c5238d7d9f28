/*
 * Forwards every received text message to the socket handler's text handling, passing false as its
 * flag.
 */
package socket.session

import com.quavenor.service.WebSocketHandler
import messaging.MessageListener

internal class WebSocketTextListener(
    private val socketHandler: WebSocketHandler
) : MessageListener {

    override fun onMessage(text: String) {
        socketHandler.handleText(text, false)
    }
}
