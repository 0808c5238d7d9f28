package service

import sessions.Channel
import sessions.ConnectionState

/**
 * The session channel that the staking component takes: the app opens no session connection of
 * its own beside its socket, so [connect] and [disconnect] only record the state that [getState]
 * reports.
 */
object AppSessionChannel : SessionChannel {
    private val state = ConnectionState()
    private val channel = object : Channel {}

    override fun connect() = state.update(true)

    override fun disconnect() = state.update(false)

    override fun getState(): ConnectionState = state

    override fun getChannel(): Channel = channel
}
