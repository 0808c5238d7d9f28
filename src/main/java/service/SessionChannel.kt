/*
 * Declares connect and disconnect plus read access to the connection state and the channel.
 */
package service

import sessions.Channel
import sessions.ConnectionState

interface SessionChannel {
    fun connect()
    fun disconnect()
    fun getState(): ConnectionState
    fun getChannel(): Channel
}
