package com.quavenor.instrument.confirmation.binary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import app.calculator.AmountFieldView
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The confirmation of a binary option: its coefficient input ([coefficientBinding]) above its amount
 * input ([binding]); the num pad types into whichever has focus. Its state is the activity's
 * [BinaryConfirmationViewModel].
 */
class BinaryConfirmationFragment : IQFragment() {

    /** The coefficient input's views; set when the view is made. */
    lateinit var coefficientBinding: CoefficientBinding

    /** The amount input's views; set when the view is made. */
    lateinit var binding: Binding

    /** The coefficient input: its [root] and the edit field [input]. */
    class CoefficientBinding(@JvmField val root: View, @JvmField val input: EditText)

    /** The screen's [root] and its amount input ([amountInput]). */
    class Binding(@JvmField val root: View, @JvmField val amountInput: AmountFieldView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val input = EditText(context)
        val amountInput = AmountFieldView(context)
        root.addView(input)
        root.addView(amountInput)
        coefficientBinding = CoefficientBinding(input, input)
        binding = Binding(root, amountInput)
        return root
    }

    companion object {
        const val TAG = "BinaryConfirmationFragment"

        /** The screen's entry. */
        @JvmStatic
        fun getNavigatorEntry(): NavigatorEntry = NavigatorEntry.from(BinaryConfirmationFragment::class.java, null, TAG)
    }
}
