package com.quavenor.withdraw.fields

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of the withdrawal form that its updates reach: the priority row ([withdrawPriority])
 * and the speed row ([withdrawSpeed]), one under the other. Built in code; no layout names them.
 */
class WithdrawFieldsBinding(
    override val root: LinearLayout,
    val withdrawPriority: WithdrawPriorityBinding,
    val withdrawSpeed: WithdrawSpeedBinding,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WithdrawFieldsBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val priority = WithdrawPriorityBinding(LinearLayout(context), TextView(context))
            priority.root.addView(priority.priorityTitle)
            val speed = WithdrawSpeedBinding(LinearLayout(context), TextView(context), TextView(context))
            speed.root.addView(speed.withdrawSpeedLabel)
            speed.root.addView(speed.withdrawSpeedValue)
            root.addView(priority.root)
            root.addView(speed.root)
            if (attachToParent) parent?.addView(root)
            return WithdrawFieldsBinding(root, priority, speed)
        }
    }
}

/** The priority row of the withdrawal form: its title with the speed's icon ([priorityTitle]). */
class WithdrawPriorityBinding(override val root: LinearLayout, val priorityTitle: TextView) : ViewBinding

/** The speed row of the withdrawal form: its label and the processing time ([withdrawSpeedValue]). */
class WithdrawSpeedBinding(
    override val root: LinearLayout,
    val withdrawSpeedLabel: TextView,
    val withdrawSpeedValue: TextView,
) : ViewBinding
