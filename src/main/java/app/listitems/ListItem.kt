package app.listitems

/** An item of a list whose rows have a content part and primary and secondary actions. */
interface ListItem
