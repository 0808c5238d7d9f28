/*
 * Each invoke() calls e on the scope's g field, passing the scope's enclosing this$0 instance, and
 * returns the result uncached.
 */
package kotlin.reflect.descriptors;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class ScopeContextLazy implements Function0 {
    public final DeserializedClassDescriptor.a_2 scope;

    public ScopeContextLazy(DeserializedClassDescriptor.a_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return this.scope.g.e(this.scope.this$0);
    }
}
