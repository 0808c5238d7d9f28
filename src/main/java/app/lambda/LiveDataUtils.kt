package app.lambda

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quavenor.core.rx.toLiveData
import org.reactivestreams.Publisher

/** Helpers for LiveData: setting values from any thread, merging sources, empty and ready-made data. */
object LiveDataUtils {

    private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    /** Sets the value at once on the main thread, or posts it from any other thread. */
    @JvmStatic fun <T> update(data: MutableLiveData<T>, value: T?) {
        @Suppress("UNCHECKED_CAST")
        val v = value as T
        if (isMainThread()) data.value = v else data.postValue(v)
    }

    @JvmStatic fun <T> emit(data: MutableLiveData<T>, value: T) = update(data, value)

    @JvmStatic fun <T> setValue(data: MutableLiveData<T>, value: T) = update(data, value)

    /** Posts the value to the main thread, so that every event arrives even when sent from there. */
    @JvmStatic fun <T> postEvent(data: MutableLiveData<T>, value: T) {
        Handler(Looper.getMainLooper()).post { data.value = value }
    }

    /** A LiveData that never has a value. */
    @JvmStatic fun <T> empty(): LiveData<T> = MutableLiveData()

    @JvmStatic fun <T> mutableOf(value: T): MutableLiveData<T> = MutableLiveData<T>().also { it.value = value }

    @JvmStatic fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> = mutableOf(value)

    /** A LiveData with the latest value of any of [sources], whichever changed last. */
    @JvmStatic fun <T> merge(vararg sources: LiveData<T>): LiveData<T> {
        val merged = MediatorLiveData<T>()
        for (source in sources) merged.addSource(source, Observer { merged.value = it })
        return merged
    }

    /** A MutableLiveData that takes each item of [publisher] while it is observed. */
    @JvmStatic fun <T> toMutableLiveData(publisher: Publisher<T>): MutableLiveData<T> {
        val data = MediatorLiveData<T>()
        data.addSource(toLiveData(publisher), Observer { data.value = it })
        return data
    }

    /** Adapts a function to a LiveData [Observer]. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
