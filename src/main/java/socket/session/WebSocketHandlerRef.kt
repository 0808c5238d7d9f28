/*
 * Event carrying a weak reference to a socket handler.
 */
package socket.session

import app.observable.ValueChangeEvent
import com.quavenor.service.WebSocketHandler
import java.lang.ref.WeakReference

internal class WebSocketHandlerRef: ValueChangeEvent<WeakReference<WebSocketHandler>>()
