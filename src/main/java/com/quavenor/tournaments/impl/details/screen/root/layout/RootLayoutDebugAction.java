/*
 * Returns a result that depends on the type field. Types 0, 3 and any unlisted value do nothing
 * and return Unit. Type 1 returns the result of booleanPreference for the debug HTTP-log key. Type
 * 2 writes a log line and returns Unit.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout;

import com.quavenor.balancemenu.ui.BalancesMenuViewModel;
import com.quavenor.core.data.prefs.PreferencesHolder;

import logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootLayoutDebugAction implements Function0 {
    public final int type;

    public RootLayoutDebugAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                PreferencesHolder preferencesHolder = PreferencesHolder.INSTANCE;
                // The result goes back to the caller as is; this is the only branch that does not
                // return Unit.
                return PreferencesHolder.store.booleanPreference("debug_show_http_log", true);
            case 2:
                // The log line is written under the balances menu tag with no throwable.
                Logger2.log(BalancesMenuViewModel.TAG, "Practice balance successfully restored", null);
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
