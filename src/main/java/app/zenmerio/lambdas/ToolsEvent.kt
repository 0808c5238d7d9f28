package app.zenmerio.lambdas

/** A signal of the chart tools screen to its view, posted to the tools view model's events. */
object ToolsEvent
