package infoitems

/** The fixed rows of an asset's conditions. */
object AssetInfoConstants {

    /** The header row of a table of days (day, buy, sell); it comes before the days. */
    @JvmField
    val header: AssetInfoEvent = Header

    private object Header : AssetInfoEvent {
        override fun sortKey(): Any? = -1
    }
}
