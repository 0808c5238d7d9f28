// Stand-in for androidx.transition.TransitionSet (AndroidX Transition), written from the app's calls:
// a transition made of others, run together or one after another.
package androidx.transition;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    public static final int ORDERING_TOGETHER = 0;
    public static final int ORDERING_SEQUENTIAL = 1;

    private ArrayList<Transition> mTransitions = new ArrayList<>();
    private int mOrdering = ORDERING_TOGETHER;

    public TransitionSet() {
    }

    public TransitionSet addTransition(Transition transition) {
        // Only appended; AndroidX also makes the set the child's parent and passes on the set's
        // duration.
        mTransitions.add(transition);
        return this;
    }

    public TransitionSet removeTransition(Transition transition) {
        mTransitions.remove(transition);
        return this;
    }

    public int getTransitionCount() {
        return mTransitions.size();
    }

    public Transition getTransitionAt(int index) {
        return index < 0 || index >= mTransitions.size() ? null : mTransitions.get(index);
    }

    /** Void, so that Kotlin callers may write `ordering = ...`. */
    public void setOrdering(int ordering) {
        // Kept unchecked, where AndroidX throws on a value other than the two constants; here the
        // ordering changes nothing.
        mOrdering = ordering;
    }

    public int getOrdering() {
        return mOrdering;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        for (Transition t : mTransitions) t.captureStartValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        for (Transition t : mTransitions) t.captureEndValues(transitionValues);
    }

    @Override
    void dispatchStart() {
        super.dispatchStart();
        for (Transition t : new ArrayList<>(mTransitions)) t.dispatchStart();
    }

    @Override
    void dispatchEnd() {
        for (Transition t : new ArrayList<>(mTransitions)) t.dispatchEnd();
        super.dispatchEnd();
    }

    @Override
    public TransitionSet clone() {
        TransitionSet copy = (TransitionSet) super.clone();
        copy.mTransitions = new ArrayList<>();
        for (Transition t : mTransitions) copy.mTransitions.add(t.clone());
        return copy;
    }
}
