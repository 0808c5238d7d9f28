/*
 * A callback that returns Unit whatever its type value is. Both switch branches are the same and
 * have no side effect.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootLayoutNoOpCallback implements Function0 {
    /**
     * Does not change the result.
     */
    public final int type;

    public RootLayoutNoOpCallback(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
