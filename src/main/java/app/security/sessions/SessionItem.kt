/*
 * Holds the list row data for a non-current session, with a stable id prefixed "item:" and value
 * equality over all six fields, including the display date.
 */
package app.security.sessions

import kotlin.jvm.internal.Intrinsics

class SessionItem(
    val icon: Int,
    val sessionId: String,
    val platform: String,
    val ip: String,
    val device: String,
    val date: String
) : ListItem {

    /**
     * Example: session "abc" gives id "item:abc", which cannot clash with the current-session
     * row's "item:current:abc".
     */
    val itemId = "item:$sessionId"

    override fun getId(): Any {
        return this.itemId
    }

    /**
     * Fields are compared in order, and the result is true only when the date also matches.
     */
    override fun equals(o1: Any?): Boolean {
        if (this === o1) {
            return true
        } else if (o1 !is SessionItem) {
            return false
        }

        return if (!Intrinsics.areEqual(sessionId, o1.sessionId)) {
            false
        } else if (icon != o1.icon) {
            false
        } else if (!Intrinsics.areEqual(platform, o1.platform)) {
            false
        } else if (!Intrinsics.areEqual(ip, o1.ip)) {
            false
        } else if (!Intrinsics.areEqual(
                device,
                o1.device
            )
        ) {
            false
        } else Intrinsics.areEqual(
            date,
            o1.date
        )
    }

    /**
     * Combines the same six fields as equals with a multiplier of 31, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var i = sessionId.hashCode() * 31
        var i1 = icon
        var j = i + i1.hashCode()
        i1 = j * 31
        i = platform.hashCode()
        j = i1 + i
        i = j * 31
        i1 = ip.hashCode()
        j = i + i1
        i = j * 31
        i1 = device.hashCode()
        j = i + i1
        i = j * 31
        i1 = date.hashCode()
        return i + i1
    }

    /**
     * The session id is printed under the label "_id".
     */
    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("SessionItem(_id=")
        sb.append(sessionId)
        sb.append(", icon=")
        sb.append(icon)
        sb.append(", platform=")
        sb.append(platform)
        sb.append(", ip=")
        sb.append(ip)
        sb.append(", device=")
        sb.append(device)
        sb.append(", date=")
        sb.append(date)
        sb.append(")")
        return sb.toString()
    }
}
