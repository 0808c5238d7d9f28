/*
 * A two-argument Kotlin function over classifier descriptors whose answer is always Boolean.FALSE,
 * so no pair is ever reported equal.
 */
package app.comparators;

import classifier.ClassifierDescriptor;

import kotlin.jvm.functions.Function2;

/**
 * Always returns false for two descriptors.
 */
public final class FalseEqualityFunction implements Function2 {
    /**
     * A stateless singleton, so callers share this instance rather than creating new ones.
     */
    public static final FalseEqualityFunction INSTANCE = new FalseEqualityFunction();

    @Override
    public final Object invoke(Object o, Object o1) {
        ClassifierDescriptor first = (ClassifierDescriptor) o;
        ClassifierDescriptor second = (ClassifierDescriptor) o1;
        return Boolean.FALSE;
    }
}
