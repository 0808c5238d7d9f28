package callbacks

/** A function that the dispatching adapters call through invoke. */
interface LeaderboardTextCallback : (Any?) -> Any?
