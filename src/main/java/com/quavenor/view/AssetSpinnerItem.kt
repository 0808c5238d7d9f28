package com.quavenor.view

/** An entry of the asset spinner's list: its position [id] and the [listener] told when it is clicked. */
class AssetSpinnerItem(
    val id: Int,
    var listener: MultiAssetSpinner.OnItemSelectedListener? = null,
)
