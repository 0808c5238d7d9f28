package mappers

/** An [ItemWrapper] that holds the [value] it is given. */
class ItemWrapperImpl(override val value: Any?) : ItemWrapper
