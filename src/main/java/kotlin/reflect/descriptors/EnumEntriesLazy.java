/*
 * On each invoke(), asks the class descriptor's data loader for what it holds about one enum entry
 * of that class. The loader's Iterable result is returned as a List through toList.
 */
package kotlin.reflect.descriptors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class EnumEntriesLazy implements Function0 {
    public final DeserializedClassDescriptor descriptor;
    public final ProtoBuf$EnumEntry enumEntry;

    public EnumEntriesLazy(DeserializedClassDescriptor deserializedClassDescriptor, ProtoBuf$EnumEntry protoBuf$EnumEntry) {
        this.descriptor = deserializedClassDescriptor;
        this.enumEntry = protoBuf$EnumEntry;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.toList((Iterable) this.descriptor.m.components.dataLoader.loadForEnumEntry(this.descriptor.x, this.enumEntry));
    }
}
