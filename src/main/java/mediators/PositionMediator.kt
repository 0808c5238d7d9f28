package mediators

/** Keeps the user's positions in step. */
interface PositionMediator
