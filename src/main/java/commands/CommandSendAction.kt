/*
 * Holds a command and a bus connection, and sends the command only when an Rx chain runs this
 * action.
 */
package commands

import busconnection.IQBusConnection
import com.quavenor.core.connect.bus.Command
import io.reactivex.functions.Action

/** Sends [command] over [connection] when run. */
class CommandSendAction(
    @JvmField val command: Command,
    @JvmField val connection: IQBusConnection,
) : Action {
    override fun run() {
        // Every run sends the same command again.
        connection.send(command)
    }
}
