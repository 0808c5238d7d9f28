/*
 * Deferred query that, on each invoke(), asks the wrapped scope for its descriptors. It passes a
 * fixed kind filter, the all-names filter and the all-descriptors lookup location. Nothing is
 * cached here, so every call repeats the query.
 */
package kotlin.reflect.descriptors;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class AllDescriptorsLazy implements Function0 {
    public final DeserializedClassDescriptor.a_2 scope;

    public AllDescriptorsLazy(DeserializedClassDescriptor.a_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return this.scope.i(DescriptorKindFilter.m, MemberScope.a_5.getALL_NAME_FILTER(), NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS);
    }
}
