package com.quavenor.kyc.document.upload.poi

import com.quavenor.core.ui.fragment.IQFragment
import livedata.Marker

/** Moves through the upload screens of one identity document. */
interface PoiNavigator : Marker {
    /** The side shown on [fragment] (the front one when [isFront]), under [key], is done. */
    fun onSideSubmitted(fragment: IQFragment, isFront: Boolean, key: String)
}
