package dd

/** Posted on the app's event bus when the app's state changes: [active] is false once it is finished. */
class AppStateEvent(val active: Boolean)
