package com.quavenor.kyc.document.upload.widget

import com.quavenor.kyc.document.upload.poi.State

/**
 * The states of the upload widget of one side of an identity document, under the names these
 * callbacks use; they are [State]'s own.
 */
object UploadWidgetState {
    object Image {
        /** The image has been loaded into the widget: [State.Image.Loaded]. */
        val Loaded: State.Image.Loaded
            get() = State.Image.Loaded
    }
}
