package app.popup

import com.quavenor.popups_api.PopupPriority

/** A popup shown in the priority container, above the other popups. */
interface PriorityPopup {
    val priority: PopupPriority
}
