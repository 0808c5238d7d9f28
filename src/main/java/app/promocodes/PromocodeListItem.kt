package app.promocodes

/** A row of the list of available promocodes: the header or a promocode. */
interface PromocodeListItem
