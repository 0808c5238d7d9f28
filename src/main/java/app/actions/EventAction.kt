package app.actions

/** A promo code [event] bound to the action of kind [kind] that handles it. */
class EventAction(val event: Any?, val kind: Int)
