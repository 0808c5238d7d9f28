/*
 * Kotlin callback with no arguments whose behaviour depends on kind. Kind 0 does nothing, and any
 * other kind logs that the chart synchronization finished. Both paths return Unit.
 */
package app.kyc.questionnaire;

import logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncCompletionCallback implements Function0 {
    public final int kind;


    public SyncCompletionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                Logger2.log("Completed PositionMath-to-chart synchronization");
                return Unit.INSTANCE;
        }
    }
}
