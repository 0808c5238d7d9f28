package com.quavenor.core.data.prefs

/**
 * The signed-in user's settings: the store of [userId] (read as [CrossLogoutUserPrefs] too);
 * [isDemo] whether they trade on the practice balance.
 */
class CurrentUserPrefs(userId: Long, val isDemo: Boolean) : CrossLogoutUserPrefs(userId)
