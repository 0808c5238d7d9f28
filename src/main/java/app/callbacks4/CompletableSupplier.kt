/*
 * Declares a function-style object that returns a Completable when called.
 */
package app.callbacks4

import io.reactivex.Completable

public interface CompletableSupplier {
    public abstract operator fun invoke(): Completable
}
