/*
 * Another no-argument callback that does nothing except return Unit.
 */
package tournaments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction2 implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
