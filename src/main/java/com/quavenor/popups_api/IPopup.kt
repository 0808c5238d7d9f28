package com.quavenor.popups_api

/**
 * A popup waiting to be shown. The popup repository tracks it by [id]; [getTrigger] names the
 * event that raised it (a server trigger, or [LocalPopup.TRIGGER_LOCAL] for the app's own popups).
 */
interface IPopup {
    val id: String

    fun getTrigger(): String
}
