// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator (AndroidX RecyclerView), written from
// the app's calls. The RecyclerView stand-in runs no item animations; the settings are kept.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
