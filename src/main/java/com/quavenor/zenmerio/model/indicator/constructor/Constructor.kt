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
}
