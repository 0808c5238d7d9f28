package com.quavenor.core.rx

import androidx.lifecycle.LiveData
import org.reactivestreams.Publisher

/** The values of [publisher] as a LiveData, as [toLiveData]. */
fun <T> liveDataOf(publisher: Publisher<T>): LiveData<T> = toLiveData(publisher)
