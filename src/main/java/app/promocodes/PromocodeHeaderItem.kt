package app.promocodes

/** The header row at the top of the list of available promocodes. */
class PromocodeHeaderItem : PromocodeListItem {
    override fun equals(other: Any?): Boolean = other is PromocodeHeaderItem

    override fun hashCode(): Int = javaClass.hashCode()
}
