/*
 * Banner title and description; the empty constructor makes both blank.
 */
package cashback.asset.selector

data class CashbackAssetSelectorBannerUiState(
    val title: String,
    val description: String
) {
    constructor() : this(title = "", description = "")
}
