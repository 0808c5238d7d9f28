// Stand-in for androidx.transition.Slide (AndroidX Transition), written from the app's calls: views
// appear or disappear sliding from an edge (here, at once).
package androidx.transition;

import android.view.Gravity;

public class Slide extends Transition {
    private int mSlideEdge;

    public Slide() {
        this(Gravity.BOTTOM);
    }

    public Slide(int slideEdge) {
        mSlideEdge = slideEdge;
    }

    public void setSlideEdge(int slideEdge) {
        mSlideEdge = slideEdge;
    }

    public int getSlideEdge() {
        return mSlideEdge;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put("android:slide:visibility", transitionValues.view.getVisibility());
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        transitionValues.values.put("android:slide:visibility", transitionValues.view.getVisibility());
    }
}
