package app.descriptors

/** kotlin-reflect's classifier descriptor (what a type constructor declares), under the name the shrunk build gave it. */
typealias DescriptorItem = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
