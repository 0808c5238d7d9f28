package userevents

import logging.Logger

/**
 * Takes the user-activity events that the chat stays subscribed to while it is open; [kind] 3 (the
 * chat's subscription) notes each in the debug log.
 */
class UserActivityHandler(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        Logger.debug("UserActivity", "User activity event: $event")
    }
}
