package properties

/** The part of the app's graph that the payment form's field factory is built from. */
interface PropertiesSource
