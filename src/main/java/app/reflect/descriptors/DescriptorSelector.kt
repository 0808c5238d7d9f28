package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

/** Gives a member as its own descriptor: for lists whose members are descriptors already. */
class DescriptorSelector private constructor() : (Any?) -> CallableDescriptor {

    override fun invoke(member: Any?): CallableDescriptor = member as CallableDescriptor

    companion object {
        @JvmField
        val INSTANCE = DescriptorSelector()
    }
}
