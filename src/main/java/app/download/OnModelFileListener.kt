package app.download

import java.io.File

/** Hears that a model file was downloaded: it gets the [File] saved. */
interface OnModelFileListener {
    fun onModelFile(file: File)
}
