/*
 * Animates one int property of a view across a scene change. Before and after the change, capture
 * reads the property from each target view and stores it under one key. createAnimator then
 * animates the end view from the stored start value to the stored end value. It gives no animator
 * when either value is missing or both are equal.
 */
package com.quavenor.core.ui.animation.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Animates one int [property] of the target views from its value before a scene change to its
 * value after it, such as a scroll view's [SCROLL_Y].
 */
class PropertyTransition(private val property: Property<View, Int>) : Transition() {

    /**
     * The property's name is part of the key, so values of different properties stay apart in the
     * values map.
     */
    private val key = "PropertyTransition:" + property.name

    override fun captureStartValues(transitionValues: TransitionValues) = capture(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = capture(transitionValues)

    private fun capture(transitionValues: TransitionValues) {
        // Entries without a view record nothing.
        val view = transitionValues.view ?: return
        transitionValues.values[key] = property.get(view)
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        val view = endValues?.view ?: return null
        // A view with no captured start value, such as one that only appears after the change,
        // gets no animation.
        val from = startValues?.values?.get(key) as Int? ?: return null
        val to = endValues.values[key] as Int? ?: return null
        // Equal values, such as scrollY 0 before and after, give no animator.
        if (from == to) return null
        return ObjectAnimator.ofInt(view, property, from, to)
    }

    companion object {
        /** A view's vertical scroll position. */
        @JvmField
        val SCROLL_Y: Property<View, Int> = object : Property<View, Int>(Int::class.javaObjectType, "scrollY") {
            override fun get(view: View): Int = view.scrollY

            override fun set(view: View, value: Int) {
                view.scrollY = value
            }
        }
    }
}
