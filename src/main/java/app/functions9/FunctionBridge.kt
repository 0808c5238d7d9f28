package app.functions9

/** The same adapter as [rxfunctions.FunctionWrapper], under the name its callers import. */
typealias FunctionBridge = rxfunctions.FunctionWrapper
