package app.registration

/** A function that the dispatching adapters call through invoke. */
interface RegistrationResultMapper : (Any?) -> Any?
