package toggles

/** Holds the feature toggles; one per app component. */
class TogglesHolder
