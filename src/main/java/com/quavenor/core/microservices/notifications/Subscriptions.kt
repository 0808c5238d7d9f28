package com.quavenor.core.microservices.notifications

import com.google.gson.annotations.SerializedName

/**
 * The user's notification subscriptions: whether the user takes [calls], whether notifications are
 * [enabled] at all, and the [categories] of notification groups the user can switch; null where
 * the server sends nothing.
 */
data class Subscriptions(
    @SerializedName("calls") val calls: Boolean? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("categories") val categories: List<Category>? = null,
) {
    /** A named set of notification [groups]. */
    data class Category(
        @SerializedName("name") val name: String? = null,
        @SerializedName("groups") val groups: List<Group>? = null,
    )

    /** A group of notifications the user can switch on or off ([enabled]). */
    data class Group(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("enabled") val enabled: Boolean? = null,
    )
}
