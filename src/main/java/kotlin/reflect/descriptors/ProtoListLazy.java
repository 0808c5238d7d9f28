/*
 * Produces a result chosen by the variant. Variant 0 loads what the data loader returns for a
 * ProtoOwner's proto, read through its own name resolver, and returns it as a List. Any other
 * variant wraps the target in a new kotlin.reflect.jvm.internal.g.a_2.
 */
package kotlin.reflect.descriptors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ProtoListLazy implements Function0 {
    public final int variant;
    public final Object target;

    public ProtoListLazy(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ProtoOwner protoOwner = (ProtoOwner) this.target;
                return CollectionsKt.toList(protoOwner.context.components.dataLoader.loadForProto(protoOwner.proto, protoOwner.context.nameResolver));
            default:
                return new kotlin.reflect.jvm.internal.g.a_2<>((kotlin.reflect.jvm.internal.g) this.target);
        }
    }
}
