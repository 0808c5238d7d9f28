package app.quantity

/** The quantity editor was shown with [value] as its quantity (none when empty); posted on the app's event bus. */
class QuantityEditShown(val value: Double?)
