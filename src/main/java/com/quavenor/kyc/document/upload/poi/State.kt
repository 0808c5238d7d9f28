package com.quavenor.kyc.document.upload.poi

import com.quavenor.kyc.document.upload.widget.PreviewImage

/**
 * What the upload widget of one side of an identity document shows; the upload states of
 * [com.quavenor.kyc.document.upload.widget.DocumentUploadWidget.State] are among them.
 */
abstract class State {
    /** Nothing uploaded, the widget not selected. */
    object Default : State()

    /** Nothing uploaded, the widget selected. */
    object Active : State()

    /** The upload is under way, [progress] in percent. */
    data class Progress(val progress: Double) : State()

    /** The uploaded document's [image]; [canSkip] when the user may go on without this side. */
    data class Preview(val image: PreviewImage, val canSkip: Boolean) : State()

    /** Where the widget's image stands. */
    sealed class Image : State() {
        /** The image has been loaded into the widget. */
        object Loaded : Image()
    }
}
