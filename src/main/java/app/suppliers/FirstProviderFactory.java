/*
 * Function0 that returns a new FirstProvider on every invoke; nothing is cached between calls.
 */
package app.suppliers;

import app.providers.FirstProvider;

import kotlin.jvm.functions.Function0;

public final class FirstProviderFactory implements Function0 {
    public FirstProviderFactory() {
    }

    @Override
    public final Object invoke() {
        return new FirstProvider();
    }
}
