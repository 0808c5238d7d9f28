package auth

/**
 * The request manager that the app-config requests (the feature toggles' "Toggles") are made
 * through: [QualifierConstants.Request2.create] takes it as its manager. It holds no state.
 */
object ConfigAdapter
