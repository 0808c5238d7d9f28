package app.items

/** An item that a list shows; its row delegates tell the kinds of items apart by type. */
interface AdapterItem
