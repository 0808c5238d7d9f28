package com.quavenor.zenmerio.model.indicator.constructor

/** An indicator's inputs: all items in one array, and the groups that point into it. */
class Inputs(
    private val groups: Array<InputGroup>,
    private val items: Array<InputItem>,
) {
    fun inputGroups(): Array<InputGroup> = groups

    fun inputValues(): Array<InputItem> = items
}
