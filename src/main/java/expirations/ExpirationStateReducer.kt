package expirations

/** Gives the expiration chooser's next state from its state and a change; the state is never null. */
interface ExpirationStateReducer : (Any?, Any?) -> Any
