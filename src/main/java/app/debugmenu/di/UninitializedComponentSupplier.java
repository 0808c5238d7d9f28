/*
 * Index 0 throws IllegalStateException to signal that the local debug menu component was read
 * before it was set. Every other index returns Unit and does nothing else.
 */
package app.debugmenu.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UninitializedComponentSupplier implements Function0 {
    public final int caseIndex;

    public UninitializedComponentSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                throw new IllegalStateException("LocalDebugMenuComponent not initialized!");
            default:
                return Unit.INSTANCE;
        }
    }
}
