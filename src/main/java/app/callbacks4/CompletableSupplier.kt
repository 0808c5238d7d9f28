package app.callbacks4

import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable

/**
 * A single-method supplier: each invoke yields a MaybeFlatMapCompletable for the caller to
 * subscribe to.
 */
public interface CompletableSupplier {
    public abstract operator fun invoke(): MaybeFlatMapCompletable<*>
}
