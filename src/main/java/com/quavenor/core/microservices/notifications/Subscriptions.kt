package com.quavenor.core.microservices.notifications

import com.google.gson.annotations.SerializedName

/** The user's notification subscriptions: whether the user takes [calls]; null when unknown. */
data class Subscriptions(
    @SerializedName("calls") val calls: Boolean? = null,
)
