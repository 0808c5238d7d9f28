/*
 * Serves two interfaces from one pair of fields, so what the fields must hold depends on which
 * method is called.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import components.ExpressionNode;
import components.RxPredicate;
import registry.NamedValue;
import registry.ValueComponent;

public final class ProcessorCompleterResolver implements CallbackToFutureAdapter.Resolver, RxPredicate {

    public final Object primary;
    public final Object secondary;

    public ProcessorCompleterResolver(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object create(ExpressionNode scope) {
        Context context = scope.get(Context.class);
        // For create, primary must be a String used as the name and secondary a
        // ValueComponent.Extractor applied to the scope's Context.
        return new NamedValue((String) this.primary, ((ValueComponent.Extractor) this.secondary).extract(context));
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // For attachCompleter, the same fields must instead hold an InternalImageProcessor and an
        // ImageProcessor.Request.
        return InternalImageProcessor.a((InternalImageProcessor) this.primary, (ImageProcessor.Request) this.secondary, completer);
    }
}
