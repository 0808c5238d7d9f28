/*
 * Builds four shared Java type qualifier sets for predefined signatures and republishes them under
 * upper-case names; reading any upper-case field first initializes PredefinedQualifiers, whose
 * values it copies.
 */
package app.functions5

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

/** The qualifiers the predefined signatures use. */
object PredefinedQualifiers {
    @JvmField val nullable = JavaTypeQualifiers(NullabilityQualifier.NULLABLE, null, false, false, false)
    @JvmField val notPlatform = JavaTypeQualifiers(NullabilityQualifier.NOT_NULL, null, false, false, false)
    /**
     * Differs from notPlatform only in its third flag, set true here.
     */
    @JvmField val notNullable = JavaTypeQualifiers(NullabilityQualifier.NOT_NULL, null, true, false, false)
    /**
     * Sets only mutability; nullability stays null.
     */
    @JvmField val mutable = JavaTypeQualifiers(null, MutabilityQualifier.MUTABLE, false, false, false)
}

/** The same qualifiers under the names the builder callbacks use. */
object QualifierConstants {
    @JvmField val NULLABLE = PredefinedQualifiers.nullable
    /**
     * NOT_NULL and NOT_PLATFORM hold the same notPlatform instance, so they compare equal by
     * identity.
     */
    @JvmField val NOT_NULL = PredefinedQualifiers.notPlatform
    @JvmField val NOT_PLATFORM = PredefinedQualifiers.notPlatform
    @JvmField val NOT_NULLABLE = PredefinedQualifiers.notNullable
    @JvmField val MUTABLE = PredefinedQualifiers.mutable
}
