package com.quavenor.zenmerio.model.indicator.constructor

import com.quavenor.zenmerio.model.indicator.MetaIndicator

/**
 * What the indicator settings screen edits: the indicator ([config]) under its shown [name], its
 * input groups and the input values set now.
 */
class Constructor(
    val config: MetaIndicator,
    val name: String,
    val inputs: Array<InputGroup>,
    private val values: Array<InputItem>,
) {
    fun values(): Array<InputItem> = values

    /** The inputs as set now: the value at each position of [current] in place of the indicator's own. */
    fun inputItems(current: Array<InputItem>): List<InputItem> =
        values.mapIndexed { i, item -> current.getOrNull(i) ?: item }

    /** The outputs the screen lists; a constructor carries inputs only, so there are none. */
    fun outputItems(): List<InputItem> = emptyList()
}
