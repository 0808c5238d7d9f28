/*
 * Builds one of two lists on demand, chosen by the variant given at construction. Variant 0 copies
 * what the data loader returns for a deserialized class into a list. Any other variant walks the
 * members of a KClassImpl's scope and returns KClassImpl wrappers for those members it can map to
 * Java classes. Both lists are rebuilt on every invoke().
 */
package kotlin.reflect.descriptors;

import classifiers.ClassDescriptor2;
import classifiers.Declaration;

import app.comparators.ClassIdMapper;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

import reflection.ReflectClassMapper;

public final class ClassListLazy implements Function0 {
    public final int variant;
    public final Object target;

    public ClassListLazy(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CollectionsKt.toList(((DeserializedClassDescriptor) this.target).m.components.dataLoader.loadForClass(((DeserializedClassDescriptor) this.target).x));
            default:
                Iterable members = (Iterable) kotlin.reflect.jvm.internal.impl.resolve.scopes.e.a_2.a(((KClassImpl.a_2) this.target).b().N(), null, 3);
                // First pass: keep each member unless ClassIdMapper.shouldSkip rejects it, in the
                // order the member iterable yields them.
                ArrayList arrayList = new ArrayList();
                for (Object next : members) {
                    if (!ClassIdMapper.shouldSkip((Declaration) next)) {
                        arrayList.add(next);
                    }
                }
                ArrayList classes = new ArrayList();
                // Second pass silently drops any declaration that is not a ClassDescriptor2 and
                // any whose Java class cannot be found, so the result can be shorter than the
                // filtered list. For example, three kept members, one of them a function and one
                // with no Java class, yield a single KClassImpl.
                for (Declaration declaration : (ArrayList<Declaration>) arrayList) {
                    ClassDescriptor2 classDescriptor2;
                    if (declaration instanceof ClassDescriptor2) {
                        classDescriptor2 = (ClassDescriptor2) declaration;
                    } else {
                        classDescriptor2 = null;
                    }
                    Class javaClass;
                    if (classDescriptor2 != null) {
                        javaClass = ReflectClassMapper.javaClassOf(classDescriptor2);
                    } else {
                        javaClass = null;
                    }
                    KClassImpl kClass;
                    if (javaClass != null) {
                        kClass = new KClassImpl(javaClass);
                    } else {
                        kClass = null;
                    }
                    if (kClass != null) {
                        classes.add(kClass);
                    }
                }
                return classes;
        }
    }
}
