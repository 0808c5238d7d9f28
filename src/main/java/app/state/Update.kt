package app.state

/** A change to a screen's state that the dispatching functions hand on; they read none of its members. */
interface Update
