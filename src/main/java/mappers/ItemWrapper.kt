package mappers

/** A value wrapped to pass through a stream as one item ([value]). */
interface ItemWrapper {
    val value: Any?
}
