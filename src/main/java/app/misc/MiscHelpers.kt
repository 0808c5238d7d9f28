/*
 * Collects small adapters and static helpers with no state between calls. They cover a component
 * provider that hands back the registrar's list, an easing curve and an error predicate. They also
 * cover helpers for protobuf size sums, string building, ASN.1 sequence building and view-holder
 * binding.
 */
package app.misc

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import app.components.ComponentsProvider
import app.holders.BaseViewHolder
import app.items.AdapterItem
import app.reactive.Predicate
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.firebase.components.ComponentRegistrar
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapter
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence

class MiscHelpers : ComponentsProvider, Interpolator, Predicate<Throwable> {
    override fun getComponents(registries: ComponentRegistrar): MutableList<com.google.firebase.components.Component<*>> = registries.getComponents();

    override fun getInterpolation(f: Float): Float = Transition.f(f);

    /**
     * Returns true for every Throwable, so no error is ever rejected.
     */
    override fun test(p1: Throwable): Boolean = true;

    companion object {
        /**
         * The first value is sized as an unsigned protobuf varint of 1 to 5 bytes, so a negative i
         * counts as 5; the other three are added as given. Example: i = 300 takes 2 bytes, so
         * (300, 4, 1, 0) gives 7.
         */
        @JvmStatic
        fun sumSizes(i: Int, i1: Int, i2: Int, i3: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(i) + i1 + i2 + i3;

        /**
         * Appends to the caller's builder and returns all of its text, not just the new part:
         * builder "x=", 1.5 and "%" give "x=1.5%".
         */
        @JvmStatic
        fun appendPair(builder: StringBuilder, value: Double, suffix: String): String = builder
            .append(value).append(suffix).toString()

        @JvmStatic
        fun failWith(index: Int): KotlinNothingValueException {
            // Called for its throw; the exception below is returned only if this call comes back,
            // and returning it lets callers write throw failWith(i).
            IQAdapter.throwUnsupportedViewType(index);
            return KotlinNothingValueException();
        }

        /**
         * The octet string goes into vector, but the sequence is built from elements, so the
         * string appears in the result only when both arguments are the same vector.
         */
        @JvmStatic
        fun buildSequence(
            vector: ASN1EncodableVector,
            octetString: DEROctetString,
            elements: ASN1EncodableVector
        ): DERSequence =
            vector.add(octetString).let { _ -> DERSequence(elements) };

        @JvmStatic
        fun attach(
            holder: BaseViewHolder?,
            holderName: String,
            item: AdapterItem?,
            itemName: String,
            target: AdapterItem
        ) {
            // Both checks throw with the given names before anything is bound, so holder is
            // non-null by the last line; target, not item, is what gets bound.
            Intrinsics.checkNotNullParameter(holder, holderName);
            Intrinsics.checkNotNullParameter(item, itemName);
            holder!!.bind(target);
        }
    }
}
