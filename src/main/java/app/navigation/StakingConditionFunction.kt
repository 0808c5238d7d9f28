package app.navigation

/** A one-argument callback that the dispatch callbacks run through FunctionAdapter2. */
interface StakingConditionFunction : (Any?) -> Any?
