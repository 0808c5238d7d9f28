/*
 * Dispatches one of six handlers by kind, casting target and value to each case's types. Kinds 0,
 * 2, 4 and the default write incoming values into views or hand them on, ignoring null and
 * returning Unit. Kind 1 collects a Kotlin binary class's member annotations and constants through
 * kotlin-reflect internals and returns them in one container, and kind 3 returns a Boolean. The
 * two private helpers at the end use Java reflection to reach a kotlin-reflect constructor and
 * method that aren't accessible from here; each throws if that member can't be found.
 */
package app.suggestions

import app.ui.callbacks2.setTextSilently
import android.net.Uri
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.kyc.profile.steps.KycAddressFragment
import depositperform.ConvertedAmount
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kycstates.stateDisplayName

class ResultActionFunction(
    val target: Any,
    val kind: Int
): (Any?) -> Any? {
    /**
     * kind picks the branch; any value outside 0 to 4 runs the converted-amount branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                if (p1 != null) {
                    // Expects an (email, caret) pair such as MultiActionFunction kind 0 produces.
                    // The text is set before the selection because the selection applies to the
                    // new text.
                    val pair = p1 as Pair<String, Int>
                    val email = pair.first as String
                    val selection = pair.second as Int
                    val suggestionsBinder = target as SuggestionsBinder
                    suggestionsBinder.emailInput.setText(email)
                    suggestionsBinder.emailInput.setSelection(selection)
                }
                return Unit
            }
            1 -> {
                val kotlinClass = p1 as kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
                val annotationLoader = target as kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader<*, *>
                // The visitor fills these three maps as it walks the members, and the same
                // instances are then wrapped in the result.
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val defaultValues = HashMap<Any?, Any?>()
                // Arguments follow the visitor constructor's order (loader, annotations, class,
                // default values, constants), which differs from the container's order
                // (annotations, constants, default values). Swapping either order mixes up the
                // maps.
                val visitor = memberVisitor(
                    annotationLoader,
                    memberAnnotations,
                    kotlinClass,
                    defaultValues,
                    propertyConstants
                )
                // The cached bytes, which may be null, are passed unchanged to visitMembers.
                kotlinClass.visitMembers(visitor, annotationLoader.cachedFileContent(kotlinClass))
                return kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants<Any?, Any?>(memberAnnotations as Map<MemberSignature, List<Any?>>, propertyConstants as Map<MemberSignature, Any?>, defaultValues as Map<MemberSignature, Any?>)
            }
            2 -> {
                if (p1 != null) {
                    val uri = p1 as Uri
                    val tradeFragment = target as TradeFragment
                    tradeFragment.deepLinkManager.handle(tradeFragment, uri)
                }
                return Unit
            }
            3 -> {
                // Compares identity with ===, so an equal but distinct declaration gives false.
                return (p1 as CallableMemberDescriptor).containingDeclaration === target
            }
            4 -> {
                if (p1 != null) {
                    val optional = p1 as Optional<State>
                    val kycAddressFragment = target as KycAddressFragment
                    // The empty string clears any earlier error before the new state is shown, and
                    // an empty Optional leaves the input empty.
                    kycAddressFragment.binding.stateInputLayout.error = ""
                    kycAddressFragment.binding.stateInput.setText(
                        optional.value?.let { stateDisplayName(it) } ?: ""
                    )
                }
                return Unit
            }
            else -> {
                if (p1 != null) {
                    val convertedAmount = p1 as ConvertedAmount
                    val localDepositPerformDarkFragmentObject = target as DepositPerformDarkFragment
                    val currentText = localDepositPerformDarkFragmentObject.binding.depositConvertedAmountEdit.text.toString()
                    val amountText = convertedAmount.value
                    // Text is written only when it differs, so a repeated value leaves the field
                    // and its cursor untouched. When it is written, setTextSilently also receives
                    // cryptoAmountWatcher.
                    if (currentText != amountText) {
                        val editText = localDepositPerformDarkFragmentObject.binding.depositConvertedAmountEdit
                        editText.setTextSilently(
                            amountText,
                            localDepositPerformDarkFragmentObject.cryptoAmountWatcher
                        )
                    }
                }
                return Unit
            }
        }
    }
}

/**
 * The member visitor that kotlin-reflect's loader fills these maps with, as the compiled lambda
 * built it; its constructor is internal to kotlin-reflect, so it is reached by reflection.
 */
private fun memberVisitor(
    loader: Any,
    memberAnnotations: HashMap<Any?, Any?>,
    kotlinClass: KotlinJvmBinaryClass,
    defaultValues: HashMap<Any?, Any?>,
    propertyConstants: HashMap<Any?, Any?>
): KotlinJvmBinaryClass.MemberVisitor =
    Class.forName("kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader\$loadAnnotationsAndInitializers\$1")
        .declaredConstructors.single().also { it.isAccessible = true }
        .newInstance(loader, memberAnnotations, kotlinClass, defaultValues, propertyConstants) as KotlinJvmBinaryClass.MemberVisitor

/** The class file's bytes that the loader keeps for [kotlinClass] (its protected getCachedFileContent), or null. */
private fun AbstractBinaryClassAnnotationLoader<*, *>.cachedFileContent(kotlinClass: KotlinJvmBinaryClass): ByteArray? =
    AbstractBinaryClassAnnotationLoader::class.java.getDeclaredMethod("getCachedFileContent", KotlinJvmBinaryClass::class.java)
        .also { it.isAccessible = true }.invoke(this, kotlinClass) as ByteArray?
