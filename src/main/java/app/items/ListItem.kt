package app.items

/** An item of a list that the dispatch callbacks pass on under this type; none of its members is read. */
interface ListItem
