package app.symbols

/** Looks up what a symbol (a captured string key) stands for. */
interface SymbolResolver {

    /** The value [symbol] resolves to; null when it resolves to nothing. */
    fun resolve(symbol: String): Any?
}
