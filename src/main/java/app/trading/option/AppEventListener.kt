/*
 * Acts on three unrelated interfaces at once: it filters instrument-change events by flag,
 * responds to a feature check by queueing an AppEventsRunnable on the SDK executor, and passes
 * text through unchanged as a visual transformation.
 */
package app.trading.option

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.callbacks4.InstrumentChanged
import app.crash.CrashGuard
import app.events.AppEventsManager
import app.events.AppEventsRunnable
import app.rxfunctions.Predicate
import app.sdk.SdkSettings
import app.util.LogUtils
import com.facebook.internal.FeatureManager

class AppEventListener : Predicate<InstrumentChanged>, FeatureManager.Callback,
    VisualTransformation {

    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            // Runs only when the feature is enabled and CrashGuard does not report
            // AppEventsManager as crashing. An Exception from execute is logged, and any other
            // Throwable goes to CrashGuard.
            if (!CrashGuard.isCrashing(AppEventsManager::class.java)) {
                try {
                    try {
                        SdkSettings.executor().execute(AppEventsRunnable())
                    } catch (e: Exception) {
                        LogUtils.log(AppEventsManager.tag, e)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(AppEventsManager::class.java, e)
                }
            }
        }
    }

    override fun test(it: InstrumentChanged): Boolean {
        return it.hasFlag(4) || it.hasFlag(8)
    }

    /**
     * Delegates to VisualTransformation.None, so the text is shown unchanged.
     */
    override fun filter(text: AnnotatedString): TransformedText =
        VisualTransformation.None.filter(text)
}
