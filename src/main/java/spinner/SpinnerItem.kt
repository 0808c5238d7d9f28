package spinner

/** An asset of the multi-asset spinner's list, as its item view shows it: [assetId] and [title]. */
data class SpinnerItem(val assetId: Int, val title: CharSequence)
