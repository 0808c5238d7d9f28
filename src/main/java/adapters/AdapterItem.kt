package adapters

/** An item that a list adapter shows; its delegates tell the kinds of items apart by type. */
interface AdapterItem
