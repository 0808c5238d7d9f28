/*
 * Kind 1 returns a new IqTypography(0) on each call, while kind 0 and every other kind return
 * Unit.
 */
package ui.lambdas2;

import theme.IqTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelProvider implements Function0 {
    public final int kind;

    public ModelProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return new IqTypography(0);
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
