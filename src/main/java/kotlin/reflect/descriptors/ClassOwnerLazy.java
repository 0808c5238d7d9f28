/*
 * Lazily produces one nullable value, chosen by the variant. Variant 0 looks up a classifier under
 * a name read from a deserialized class's proto and returns it only when it is a ClassDescriptor2.
 * Any other variant yields a string name for a KClassImpl, derived from its ClassId. Both branches
 * return null rather than throwing when the lookup does not apply.
 */
package kotlin.reflect.descriptors;

import classifiers.ClassDescriptor2;
import classifiers.Classifier;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

import names.DescriptorName;

import protoreader.ProtoNames;

public final class ClassOwnerLazy implements Function0 {
    public final int variant;
    public final Object target;

    public ClassOwnerLazy(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                DeserializedClassDescriptor deserializedClassDescriptor = (DeserializedClassDescriptor) this.target;
                ProtoBuf$Class protoBuf$Class = deserializedClassDescriptor.f;
                ClassDescriptor2 classDescriptor = null;
                // resolves the classifier named in the class proto, if it names one
                if (protoBuf$Class.F0()) {
                    DescriptorName name = ProtoNames.nameAt(deserializedClassDescriptor.m.nameResolver, protoBuf$Class.f0());
                    Classifier classifier = deserializedClassDescriptor.D0().g(name, NoLookupLocation.FROM_DESERIALIZATION);
                    // A classifier found under the name that is not a ClassDescriptor2 is
                    // discarded, so the caller gets null just as if the proto named nothing.
                    if (classifier instanceof ClassDescriptor2) {
                        classDescriptor = (ClassDescriptor2) classifier;
                    }
                }
                return classDescriptor;
            }
            default: {
                boolean isAnonymousClass = ((KClassImpl) this.target).d.isAnonymousClass();
                String name = null;
                // Anonymous Java classes return null without the ClassId ever being computed.
                if (!isAnonymousClass) {
                    ClassId classId = ((KClassImpl) this.target).A();
                    if (!classId.c) {
                        name = classId.a().b();
                    }
                }
                return name;
            }
        }
    }
}
