package welmetia

/** The routes of the multi-balance flow's screens in its navigation graph. */
object WelmeTiaRoutes {
    /** The balances screen. */
    @JvmField
    val main: Any = "welmetia/main"

    /** The details of one balance. */
    @JvmField
    val details: Any = "welmetia/details"
}
