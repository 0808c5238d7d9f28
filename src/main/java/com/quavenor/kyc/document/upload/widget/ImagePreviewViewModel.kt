package com.quavenor.kyc.document.upload.widget

import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.LiveEvent

/**
 * The model of an [ImagePreviewView]: the picture picked for a document, its upload and the size
 * the preview takes.
 */
class ImagePreviewViewModel : ViewModel() {

    /** What the preview shows. */
    sealed class State {
        /** Nothing picked yet. */
        object Empty : State()

        /** Nothing picked and a picture is required. */
        object Error : State()

        /** The picture is uploading, [progress] in percent (null while unknown). */
        data class PoiUploadedState(val progress: Double?) : State()

        /** The picture at [path] is uploaded. */
        data class Uploaded(val path: String) : State()

        /** The upload failed. */
        object Retry : State()

        /** The preview only shows the picture. */
        object IDLE : State()
    }

    private val stateData = MutableLiveData<State>(State.Empty)

    val state: LiveData<State> get() = stateData

    /** The size of the preview, once known. */
    val imageSize = MutableLiveData<Size?>()

    /** Asks the view to open the picker. */
    val openPicker = LiveEvent<Unit>()

    /** Whether the user selected this preview to pick its picture. */
    val selected = MutableLiveData(false)

    /** The paths of the picked pictures. */
    val paths = mutableListOf<String>()

    /** Selects this preview and then runs [onSelected]. */
    fun select(onSelected: () -> Unit) {
        selected.value = true
        onSelected()
    }

    /** The preview was clicked: asks the view to open the picker. */
    fun onPreviewClick() {
        openPicker.postValue(Unit)
    }

    fun setState(state: State) {
        stateData.postValue(state)
    }

    /** Back to nothing picked, forgetting the picked pictures, when the preview shows an error. */
    fun resetStateToInitialAndFreePathsIfStateIsError() {
        val current = stateData.value
        if (current == State.Error) {
            paths.clear()
            stateData.value = State.Empty
        }
    }
}
