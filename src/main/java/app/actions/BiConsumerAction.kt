package app.actions

/** An action on two values, as the adapters hand them on (a BiConsumer's pair). */
interface BiConsumerAction : (Any?, Any?) -> Unit
