package com.quavenor.ixvelin.dialog

/** The dialogs about the professional account: what it offers, and a reminder once it is chosen. */
enum class IxveLinDialogType {
    PRO_BENEFITS,
    PRO_SELECTED_REMINDER,
}
