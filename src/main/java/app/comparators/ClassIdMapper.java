package app.comparators;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

/** The fully qualified names of kotlin-reflect's descriptors. */
public final class ClassIdMapper {
    private ClassIdMapper() {
    }

    /** The name of {@code descriptor} with those of its containers, as DescriptorUtils gives it. */
    public static FqNameUnsafe fqNameOf(DeclarationDescriptor descriptor) {
        return DescriptorUtils.getFqName(descriptor);
    }
}
