package com.quavenor.withdraw.priority_selector

/**
 * The priority a withdrawal can be sent with: fast or ordinary; NOT_SELECTED while the user has
 * chosen none, DISABLED when there is no choice.
 */
enum class WithdrawalPrioritySelectable {
    FAST,
    ORDINARY,
    NOT_SELECTED,
    DISABLED,
}
