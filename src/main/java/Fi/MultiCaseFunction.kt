package Fi

/** The dispatch function of [app.functions9.MultiCaseFunction], under the name the quantity tools use. */
typealias MultiCaseFunction = app.functions9.MultiCaseFunction
