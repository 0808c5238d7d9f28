/*
 * Holds the list row data for the current session, with a stable id derived from the session id
 * and value equality over all six fields.
 */
package app.security.sessions

import kotlin.jvm.internal.Intrinsics

class SessionCurrentItem(
    val sessionId: String,
    val icon: Int,
    val itemsCount: Int,
    val platform: String,
    val ip: String,
    val device: String
) : ListItem {

    /**
     * The "current" segment keeps this id apart from SessionItem's id for the same session, e.g.
     * session "abc" gives "item:current:abc" here and "item:abc" there.
     */
    val itemId = "item:current:$sessionId"

    override fun getId(): Any {
        return this.itemId
    }

    /**
     * True only when every field matches, including itemsCount, which is checked last.
     */
    override fun equals(o1: Any?): Boolean {

        if (this === o1) {
            return true
        } else if (o1 !is SessionCurrentItem) {
            return false
        }

        return if (!Intrinsics.areEqual(sessionId, o1.sessionId)) {
            false
        } else if (icon != o1.icon) {
            false
        } else if (!Intrinsics.areEqual(platform, o1.platform)) {
            false
        } else if (!Intrinsics.areEqual(
                ip,
                o1.ip
            )
        ) {
            false
        } else if (Intrinsics.areEqual(
                device,
                o1.device
            )
        ) {
            itemsCount == o1.itemsCount
        } else {
            false
        }
    }

    /**
     * Folds the same six fields as equals with a multiplier of 31, so equal items always hash
     * equally.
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
        i1 = itemsCount
        return i + i1.hashCode()
    }

    /**
     * The session id is printed under the label "_id".
     */
    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("SessionCurrentItem(_id=")
        sb.append(sessionId)
        sb.append(", icon=")
        sb.append(icon)
        sb.append(", platform=")
        sb.append(platform)
        sb.append(", ip=")
        sb.append(ip)
        sb.append(", device=")
        sb.append(device)
        sb.append(", itemsCount=")
        sb.append(itemsCount)
        sb.append(")")
        return sb.toString()
    }
}
