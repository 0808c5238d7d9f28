/*
 * Holds one of two actions, chosen by the secondary constructor used. One is a mediator update
 * built from a mediator, a mapper and a LiveData source. The other is a type-refinement step built
 * from a constructor type. Both constructors store their inputs in the generic first, second and
 * third fields, which invoke casts back by kind.
 */
package app.lambda

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.deposit.BinaryCombiner
import app.descriptors.DescriptorItem
import app.types.ConstructorType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Shared function holder; [kind] selects which action is applied.
 */
class MediatorSourceFunction private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Only the constructor type, arguments and member scope are kept, and kind is set to 1;
     * attributes and nullable are dropped.
     */
    constructor(
        constructorType: ConstructorType,
        arguments: List<*>,
        memberScope: MemberScope,
        attributes: TypeAttributes,
        nullable: Boolean
    ) : this(1, constructorType, arguments, memberScope)

    constructor(mediator: MediatorLiveData<Any?>, mapper: BinaryCombiner, source: LiveData<*>) :
        this(0, mediator, mapper, source)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = (third as LiveData<*>).value
                (first as MediatorLiveData<Any?>).value = (second as BinaryCombiner).invoke(value, p1)
                Unit
            }
            else -> {
                val refiner = p1 as KotlinTypeRefiner
                val descriptor: DescriptorItem? = (first as ConstructorType).declarationDescriptor
                // When the constructor type has no declaration descriptor nothing is refined; this
                // branch returns null either way.
                if (descriptor != null) {
                    refiner.refineDescriptor(descriptor)
                }
                null
            }
        }
    }
}
