/*
 * A shared two-argument Kotlin function over classifier descriptors that answers Boolean.FALSE for
 * every pair it is given.
 */
package app.comparators;

import classifier.ClassifierDescriptor;

import kotlin.jvm.functions.Function2;

/**
 * Always returns false for two descriptors.
 */
public final class FalseComparisonFunction implements Function2 {
    /**
     * The function holds no state, so this one instance can serve every caller.
     */
    public static final FalseComparisonFunction INSTANCE = new FalseComparisonFunction();

    @Override
    public final Object invoke(Object o, Object o1) {
        ClassifierDescriptor first = (ClassifierDescriptor) o;
        ClassifierDescriptor second = (ClassifierDescriptor) o1;
        return Boolean.FALSE;
    }
}
