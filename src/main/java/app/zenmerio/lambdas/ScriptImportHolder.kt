package app.zenmerio.lambdas

/** What opens the screen that imports a chart script: the [navigator] it is opened through. */
class ScriptImportHolder(@JvmField val navigator: router.AppConfig)
