/*
 * Holds a process-wide on/off switch in a behavior processor. Readers get the current value, or a
 * stream that skips repeated values.
 */
package auth

import androidx.compose.runtime.internal.StabilityInferred
import com.quavenor.core.rx.IQBehaviorProcessor
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import logging.LogTags

@StabilityInferred(parameters = 0)
object AuthFeatureFlags {
    val TAG = LogTags.tagOf(AuthFeatureFlags::class)
    val enabledProcessor = IQBehaviorProcessor.create<Boolean>()
    /**
     * Before any value has been pushed, the processor has no value, so the flag reads as enabled
     * (true).
     */
    val isEnabled: Boolean
        get() = enabledProcessor.processor.value ?: true

    /**
     * Each read builds a new Flowable over the processor. It uses the identity key and equality,
     * so true, true, false emits true, false.
     */
    val observeEnabled: FlowableDistinctUntilChanged<Boolean, Boolean>
        get() {
            val identity = Functions.identity<Boolean>()
            val iQBehaviorProcessor = enabledProcessor
            return FlowableDistinctUntilChanged(iQBehaviorProcessor, identity, io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
        }
}
