/*
 * Wraps a single delegate object and exposes it through several single-method interfaces. Each
 * method casts the delegate to the type it expects and forwards the call. The six-argument apply,
 * the one-argument apply, both test methods and the camera characteristic lookup all forward this
 * way. onCompleted instead treats the delegate as an error-report message. Only apply(t) and
 * test(o) read kind, and in apply(t) it decides which cast is applied to the result. Calling a
 * method whose expected delegate type differs from the stored one throws ClassCastException.
 */
package app.callbacks2

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.quavenor.zenmerio.model.indicator.constructor.Constructor
import com.quavenor.splash.MainLoaderContentState
import functions.Condition
import functions.MapFunction
import functions.PairCondition
import functions.SixArgFunction
import reports.ReportFiles

// Adapts a wrapped delegate to several callback interfaces; kind selects the branch where one interface serves many call sites.
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    val delegate: Any?,
    val kind: Int
) : SixArgFunction, MapFunction, FeatureManager.Callback, Condition<Any>, CameraCharacteristicsProvider, PairCondition {

    override fun apply(t: Any, u: Any, v: Any, w: Any, x: Any, y: Any): Any? {
        return (delegate as Function6<Any, Any, Any, Any, Any, Any, Any?>).invoke(t, u, v, w, x, y)
    }

    /**
     * Kinds 0 and 15 expect a DispatchFunction1 delegate, and every other kind expects a
     * Function1. Kinds 7, 8, 10, 13, 14 and 15, and any unlisted kind (which casts to Map), throw
     * if the result has another type. Null passes because those casts are nullable. Kinds 2, 4, 11
     * and 16 return the result unchecked.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> (delegate as DispatchFunction1).invoke(t)
            2 -> (delegate as Function1<Any, Any?>).invoke(t)
            4 -> (delegate as Function1<Any, Any?>).invoke(t)
            7 -> (delegate as Function1<Any, Any?>).invoke(t) as Long?
            8 -> (delegate as Function1<Any, Any?>).invoke(t) as Constructor?
            10 -> (delegate as Function1<Any, Any?>).invoke(t) as Boolean?
            11 -> (delegate as Function1<Any, Any?>).invoke(t)
            13 -> (delegate as Function1<Any, Any?>).invoke(t) as String?
            14 -> (delegate as Function1<Any, Any?>).invoke(t) as MainLoaderContentState?
            15 -> (delegate as DispatchFunction1).invoke(t) as List<*>?
            16 -> (delegate as Function1<Any, Any?>).invoke(t)
            else -> (delegate as Function1<Any, Any?>).invoke(t) as Map<*, *>?
        }
    }

    /**
     * Each key lookup goes straight to the wrapped CameraCharacteristicsCompat.
     */
    override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
        return (delegate as CameraCharacteristicsCompat).get(key)
    }

    /**
     * Nothing happens when enabled is false. Otherwise the delegate string becomes an
     * ErrorReportData.
     */
    override fun onCompleted(enabled: Boolean) {
        val message = delegate as String?
        if (enabled) {
            // Any Exception from building the report or writing the file stops here, so the
            // callback itself never throws.
            try {
                val reportData = ErrorReportData(message)
                // A file is written only when the built report has both an errorMessage and a
                // timestamp.
                if (reportData.errorMessage != null && reportData.timestamp != null) {
                    ReportFiles.writeFile(reportData.filename, reportData.toString())
                }
            } catch (e: Exception) {
                // Saving the error report is best effort.
            }
        }
    }

    override fun test(o: Any): Boolean {
        return when (kind) {
            // The delegate's result is cast to non-null Boolean, so a null or non-Boolean result
            // throws.
            1 -> (delegate as Function1<Any, Any?>).invoke(o) as Boolean
            else -> (delegate as Function1<Any, Any?>).invoke(o) as Boolean
        }
    }

    override fun test(t: Any, u: Any): Boolean {
        // The two-argument delegate's result is cast the same way, so null or a non-Boolean
        // throws.
        return (delegate as Function2<Any, Any, Any?>).invoke(t, u) as Boolean
    }
}
