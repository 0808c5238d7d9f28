package flows

/** Source of the app's flows; one per app component. */
class FlowSource
