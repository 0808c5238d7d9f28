package com.quavenor.zenmerio.model.indicator.constructor

/**
 * A titled group of an indicator's inputs; [indices] are the positions of its items in the
 * indicator's flat input array ([Inputs.inputValues]).
 */
class InputGroup(
    val name: String,
    val title: String?,
    val description: String?,
    val indices: IntArray,
)
