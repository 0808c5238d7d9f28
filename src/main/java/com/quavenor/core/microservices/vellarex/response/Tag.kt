package com.quavenor.core.microservices.vellarex.response

/** A tag of the video catalog; videos carry the tags they are filed under. */
data class Tag(val id: Long = 0, val name: String = "")
