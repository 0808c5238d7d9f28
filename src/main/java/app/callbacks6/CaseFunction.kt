package app.callbacks6

/**
 * The one-argument callback picked by kind, under the name some callers use: [ActionHandler]
 * (kind 1 loads the script indicators, the last kind folds a stream over a seed list).
 */
typealias CaseFunction = ActionHandler
