/*
 * Function0 that returns a new SecondProvider on every invoke; nothing is cached between calls.
 */
package app.suppliers;

import app.providers.SecondProvider;

import kotlin.jvm.functions.Function0;

public final class SecondProviderFactory implements Function0 {
    public SecondProviderFactory() {

    }

    @Override
    public final Object invoke() {
        return new SecondProvider();
    }
}
