package app.events

/** The quantity editor was shown with [quantity] (none when empty): the event posted on the app's bus. */
class QuantityEditEvent(val quantity: Double?)
