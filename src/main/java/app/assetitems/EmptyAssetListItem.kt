/*
 * Placeholder list entry; the shared EMPTY instance uses id -1.
 */
package app.assetitems

public class EmptyAssetListItem(id: Int) : AssetListEntry(id) {
    public companion object {
        @JvmField
        public val EMPTY: EmptyAssetListItem = EmptyAssetListItem(-1)
    }
}
