package com.quavenor.core.util

/** Something that has a unique id ([getUid]), so that a screen can find its own host among others. */
interface UidOwner {
    fun getUid(): String?
}
