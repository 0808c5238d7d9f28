package com.quavenor.deposit.constructor.selector

/** The kind of value a selector item carries. */
enum class SelectorItemType {
    STRING,
}
