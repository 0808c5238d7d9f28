package adapters

import app.conditions.ConditionsItem

/** What a conditions list is told when one of its rows changes (a group opened or closed). */
interface ConditionsAdapter {
    /** [item] has changed: the list shows its rows again. */
    fun submit(item: ConditionsItem)
}
