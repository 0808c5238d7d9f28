/*
 * Lets one object stand in for several callback interfaces by casting `delegate` to whatever each
 * call needs. Only `apply` reads `kind`: it picks the lambda type to invoke and the type to cast
 * the result to. Every other method ignores `kind` and uses one fixed `delegate` type, so an
 * instance works only for methods whose type matches. A mismatched `delegate` or result fails at
 * run time with ClassCastException, not at construction.
 */
package app.dispatch6

import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.quavenor.zenmerio.constructor.widget.WidthPicker
import com.quavenor.core.util.Optional
import com.quavenor.kyc.document.upload.poa.PoaUploadLambda
import com.quavenor.qrcode.BarcodeCaptureFragment
import com.quavenor.tournaments.impl.common.domain.TournamentDomainLambda
import com.quavenor.withdrawal.method.constructor.usecases.FieldInputFilter
import conversion.ConversionLambda
import emitters.EmitterHolder
import functional.FunctionLambda
import functions.Mapper
import functions.Predicate
import handlers.HandlerLambda
import items.ListItem
import mapping.MappingLambda
import results.Result
import streams.EventSource
import streams.StreamEmitter
import streams.StreamOnSubscribe
import streams.ValueStream

// One class serves several callback interfaces; `kind` selects what `delegate` is and how it is used.
class DispatchingFunction(val delegate: Any?, val kind: Int) : MultiProcessor.Factory<Barcode>,
    Mapper<Any, Any>, StreamOnSubscribe, Predicate<Any>, CallbackToFutureAdapter.Resolver<Any?>, DoubleFunction,
    WidthPicker.Callback, FieldInputFilter {
    override fun create(barcode: Barcode): Tracker<Barcode> {
        // The barcode argument is not used; each call builds a new tracker bound to the fragment
        // held in `delegate`.
        return BarcodeCaptureFragment.BarcodeTracker(this.delegate as BarcodeCaptureFragment)
    }

    /**
     * Kinds 0, 2, 5, 7, 8 and 10, and any kind below 0 or above 22, reach the else branch, which
     * expects a ConversionLambda returning a ValueStream. Some kinds have the same delegate and
     * result types and so act alike, such as 4 and 15, or 13 and 20.
     */
    override fun apply(p0: Any): Any {
        val target = this.delegate
        return when (this.kind) {
            1 -> (target as MappingLambda).invoke(p0) as Result
            3 -> (target as FunctionLambda).invoke(p0) as Function1<*, *>
            4 -> (target as ConversionLambda).invoke(p0) as List<*>
            6 -> (target as TournamentDomainLambda).invoke(p0) as ValueStream<*>
            9 -> (target as ConversionLambda).invoke(p0) as Map<*, *>
            11 -> (target as ConversionLambda).invoke(p0) as Boolean
            12 -> (target as HandlerLambda).invoke(p0) as EventSource
            13 -> (target as ConversionLambda).invoke(p0) as Result
            14 -> (target as ConversionLambda).invoke(p0) as Unit
            15 -> (target as ConversionLambda).invoke(p0) as List<*>
            16 -> (target as FunctionLambda).invoke(p0) as ValueStream<*>
            17 -> (target as FunctionLambda).invoke(p0) as Optional<*>
            18 -> (target as Function1<Any, *>).invoke(p0) as ListItem
            19 -> (target as PoaUploadLambda).invoke(p0) as Optional<*>
            20 -> (target as ConversionLambda).invoke(p0) as Result
            21 -> (target as PoaUploadLambda).invoke(p0) as Result
            // A user's profile and its country (UserStatusRepository): the mapper gives a Single.
            22 -> (target as Function1<Any?, *>).invoke(p0) as io.reactivex.SingleSource<*>
            else -> (target as ConversionLambda).invoke(p0) as ValueStream<*>
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Returns whatever the AudioSource call returns; CallbackToFutureAdapter uses that object
        // to describe the future.
        return AudioSource.a(this.delegate as AudioSource, completer)
    }

    override fun test(p0: Any): Boolean {
        // Does the same as `apply` with kind 11, but through the Predicate interface, whatever
        // `kind` is.
        return (this.delegate as ConversionLambda).invoke(p0) as Boolean
    }

    override fun invoke(d: Double): Double {
        // Applies the colour space's opto-electronic transfer function, turning a linear component
        // into its encoded value.
        return (this.delegate as Rgb).oetf(d)
    }

    override fun matches(input: String): Boolean {
        // Regex.matches needs the whole input to match, so text that fits only partly returns
        // false.
        return (this.delegate as Regex).matches(input)
    }

    /**
     * Nothing is emitted here; the emitter is only stored on the holder.
     */
    override fun setEmitter(emitter: StreamEmitter) {
        (this.delegate as EmitterHolder).emitter = emitter
    }
}
