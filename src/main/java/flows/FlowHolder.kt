package flows

/** Holds the app's flows; one per app component. */
class FlowHolder
