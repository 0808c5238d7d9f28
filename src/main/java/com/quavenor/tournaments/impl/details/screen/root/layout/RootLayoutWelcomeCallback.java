/*
 * Returns Unit when type is 0. For any other type it returns a new WelcomeCombineResult built with
 * 0, so callers get a different result type depending on the branch.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import com.quavenor.welcome.combine.WelcomeCombineFragment;

import welcome.WelcomeCombineResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootLayoutWelcomeCallback implements Function0 {
    public final int type;

    public RootLayoutWelcomeCallback(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                WelcomeCombineFragment.Companion companion = WelcomeCombineFragment.Companion;
                // A new result object is created on each call.
                return new WelcomeCombineResult(0);
        }
    }
}
