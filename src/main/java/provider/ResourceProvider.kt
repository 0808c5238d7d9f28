/*
 * A component over Any that also exposes a DataChannel.
 */
package provider

import channels.DataChannel
import components.Component

interface ResourceProvider : Component<Any> {
    val channel: DataChannel
}
