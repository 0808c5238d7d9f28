/*
 * Turns HttpClient progress callbacks into a stream: each progress value is pushed into the
 * wrapped PublishProcessor. Equality and hashing go through a function reference to that
 * processor's onNext, so two consumers are compared by that reference.
 */
package com.quavenor.kyc.document.upload.poi

import com.quavenor.core.connect.http.HttpClient

import io.reactivex.processors.PublishProcessor

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class PublishProcessorConsumer(private val processor: PublishProcessor<Double>) :
    HttpClient.ProgressListener,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return if (other is HttpClient.ProgressListener && other is FunctionAdapter) {
            // Only a listener that also exposes a function delegate can be equal to this one.
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*>
        = FunctionReferenceImpl(1, this.processor, PublishProcessor::class.java, "onNext", "onNext(Ljava/lang/Object;)V", 0)

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onProgress(progress: Double) {
        processor.onNext(progress)
    }

}
