package combineui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/*
 * Observers that a MediatorLiveData of the sign-up and login screen adds to its sources: each
 * writes into [result] the value that follows from its sources when one of them changes.
 */

/** [first] changed: its value, or [second]'s when it holds none. */
class MergeOnFirstChange(
    private val result: MediatorLiveData<Any?>,
    private val first: LiveData<*>,
    private val second: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: second.value
    }
}

/** [second] changed: its value, or [first]'s when it holds none. */
class MergeOnSecondChange(
    private val result: MediatorLiveData<Any?>,
    private val first: LiveData<*>,
    private val second: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: first.value
    }
}

/** The merged pair changed: its value, or [other]'s when it holds none. */
class MergeOnPairChange(
    private val result: MediatorLiveData<Any?>,
    private val pair: LiveData<*>,
    private val other: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: other.value
    }
}

/** The last source changed: its value, or the earlier merge's when it holds none. */
class MergeOnLastChange(
    private val result: MediatorLiveData<Any?>,
    private val previous: LiveData<*>,
    private val last: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: previous.value
    }
}

/** Whether the preview is hidden: by the feature or because the app was opened as an instant app. */
private fun hidden(feature: LiveData<*>, instantApp: LiveData<*>): Boolean =
    feature.value == true || instantApp.value == true

/** The hide-preview feature changed. */
class HidePreviewOnFeatureChange(
    private val instantApp: LiveData<*>,
    private val result: MediatorLiveData<Any?>,
    private val feature: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = hidden(feature, instantApp)
    }
}

/** The instant-app launch flag changed. */
class HidePreviewOnInstantAppChange(
    private val instantApp: LiveData<*>,
    private val result: MediatorLiveData<Any?>,
    private val feature: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = hidden(feature, instantApp)
    }
}

/** Whether the preview is hidden: hidden or restricted. */
private fun previewHidden(hidden: LiveData<*>, restricted: LiveData<*>): Boolean =
    hidden.value == true || restricted.value == true

/** Whether the preview is hidden changed. */
class PreviewOnHideChange(
    private val result: MediatorLiveData<Any?>,
    private val hidden: LiveData<*>,
    private val restricted: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = previewHidden(hidden, restricted)
    }
}

/** Whether registration is restricted changed. */
class PreviewOnRestrictionChange(
    private val result: MediatorLiveData<Any?>,
    private val hidden: LiveData<*>,
    private val restricted: LiveData<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = previewHidden(hidden, restricted)
    }
}
