package app.account

/** A type that the dispatch callbacks ([app.callbacks8.ResultMapper]) import; none of its members is used. */
interface SwitchingFunctionImports
