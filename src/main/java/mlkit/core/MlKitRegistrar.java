/*
 * The factory that MlKitSettings registers for its component. create builds an MlKitSettings
 * around the container's Context component.
 */
package mlkit.core;

import android.content.Context;

public final class MlKitRegistrar implements components.RxPredicate {

    public static final MlKitRegistrar INSTANCE = new MlKitRegistrar();

    @Override
    public final Object create(components.ExpressionNode container) {
        return new MlKitSettings(container.getComponent(Context.class));
    }
}
