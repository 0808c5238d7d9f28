package stability

/** The app's stability state; one per app component. */
class StabilityRepository
