package app.commands

/** A navigation command named by its [code]; the screen that observes its view model's navigation acts on it. */
data class CodeCommand(val code: Int)
