package com.quavenor.push

/** When a push is to be received, as the push names it in its data ([value]); pushes compare by it. */
data class PushReceiveCondition(val value: String)
