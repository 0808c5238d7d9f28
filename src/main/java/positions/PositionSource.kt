package positions

/** Source of the user's positions; one per app component. */
class PositionSource
