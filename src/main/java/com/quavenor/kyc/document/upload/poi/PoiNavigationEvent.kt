package com.quavenor.kyc.document.upload.poi

import com.quavenor.core.ui.fragment.IQFragment

/** The command, run on the upload screen, that goes on after a side of the document was submitted. */
class PoiNavigationEvent(
    private val navigator: PoiNavigator,
    private val isFront: Boolean,
    private val key: String,
) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) = navigator.onSideSubmitted(fragment, isFront, key)
}
