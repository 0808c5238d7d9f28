package com.quavenor.zenmerio.model.indicator.constructor

/** A group of inputs as it is declared, before its items are laid out in one flat array. */
class GroupSpec(
    val name: String,
    val title: String?,
    val items: List<InputItem>,
)
