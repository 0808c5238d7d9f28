// Stand-in for androidx.transition.Transition (AndroidX Transition), written from the app's calls. The
// TransitionManager stand-in runs no animators: a transition applies its end state at once (the
// changes the app makes after beginDelayedTransition) and tells its listeners it started and ended.
package androidx.transition;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a transition's timing settings, targets and listeners without acting on them, and
 * TransitionManager calls the package-private dispatchStart and dispatchEnd to notify the
 * listeners, iterating over a copy so that a listener can remove itself mid-dispatch; a clone
 * starts with no listeners.
 */
public abstract class Transition implements Cloneable {
    private long mDuration = -1;
    private long mStartDelay = -1;
    private TimeInterpolator mInterpolator;
    private final ArrayList<Integer> mTargetIds = new ArrayList<>();
    private final ArrayList<View> mTargets = new ArrayList<>();
    private ArrayList<TransitionListener> mListeners = new ArrayList<>();

    public Transition() {
    }

    public Transition setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public long getDuration() {
        return mDuration;
    }

    public Transition setStartDelay(long startDelay) {
        mStartDelay = startDelay;
        return this;
    }

    public long getStartDelay() {
        return mStartDelay;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    public TimeInterpolator getInterpolator() {
        return mInterpolator;
    }

    public Transition addTarget(int targetId) {
        if (targetId != 0) mTargetIds.add(targetId);
        return this;
    }

    public Transition addTarget(View target) {
        mTargets.add(target);
        return this;
    }

    public Transition removeTarget(int targetId) {
        mTargetIds.remove((Integer) targetId);
        return this;
    }

    public Transition removeTarget(View target) {
        mTargets.remove(target);
        return this;
    }

    public List<Integer> getTargetIds() {
        return mTargetIds;
    }

    public List<View> getTargets() {
        return mTargets;
    }

    public String[] getTransitionProperties() {
        return null;
    }

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    public boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        return startValues != null && endValues != null && !startValues.values.equals(endValues.values);
    }

    public Transition addListener(TransitionListener listener) {
        mListeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        mListeners.remove(listener);
        return this;
    }

    public String getName() {
        return getClass().getName();
    }

    void dispatchStart() {
        for (TransitionListener l : new ArrayList<>(mListeners)) l.onTransitionStart(this);
    }

    void dispatchEnd() {
        for (TransitionListener l : new ArrayList<>(mListeners)) l.onTransitionEnd(this);
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.mListeners = new ArrayList<>();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);
    }
}
