/*
 * Returns Unit for kind 0, and any other kind returns ComposeUtils.create(0L, 0L, 4095), called
 * afresh on every invoke.
 */
package ui.lambdas2;

import com.quavenor.core.ui.compose.utils.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeSizeProvider implements Function0 {
    public final int kind;

    public ComposeSizeProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return ComposeUtils.create(0L, 0L, 4095);
        }
    }
}
