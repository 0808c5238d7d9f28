package depositstate

import selection.SelectionStatusHolder

/** What the deposit screen acts on: the deposit method selection [item], null while none is chosen. */
interface ActionContext {
    val item: SelectionStatusHolder?
}
