/*
 * An action that does nothing and returns Unit.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootLayoutEmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
