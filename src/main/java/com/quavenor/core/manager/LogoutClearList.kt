package com.quavenor.core.manager

import java.util.concurrent.CopyOnWriteArrayList

/** What must be wiped when the user logs out; the logout runs each one's [Clearable.clearOnLogout]. */
object LogoutClearList {
    @JvmField
    val clearables: MutableList<Clearable> = CopyOnWriteArrayList()

    @JvmStatic
    fun add(clearable: Clearable) {
        if (clearable !in clearables) clearables.add(clearable)
    }

    interface Clearable {
        fun clearOnLogout()
    }
}
