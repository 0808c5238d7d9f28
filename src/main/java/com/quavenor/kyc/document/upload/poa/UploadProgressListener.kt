package com.quavenor.kyc.document.upload.poa

import com.quavenor.core.connect.http.HttpClient
import io.reactivex.processors.PublishProcessor

/** Hands the progress of an upload (0 to 1) to [progress]. */
class UploadProgressListener(private val progress: PublishProcessor<Double>) : HttpClient.ProgressListener {
    override fun onProgress(progress: Double) {
        this.progress.onNext(progress)
    }
}
