/*
 * Runs one of two layout tasks chosen by kind. For 0 it moves the onboarding activity's container
 * by translation to line up with a given rect, then posts the fade-out from
 * OnboardingAnimationRunnable after 500 ms. Otherwise it finds the RecyclerView child whose stable
 * id matches a position id string and smooth-scrolls when that child is cut off at the bottom.
 */
package onboarding2;

import app.util.LayoutUtils;

import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.portfolio.fragment.portfolio_context.OpenPositionsPage;
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity;

public final class OnboardingPositionTask implements Runnable {
    public final KeyEvent.Callback target;
    public final Object argument;
    public final int kind;

    public OnboardingPositionTask(KeyEvent.Callback callback, Object obj, int kind) {
        this.kind = kind;
        this.target = callback;
        this.argument = obj;
    }

    @Override
    public final void run() {
        Object obj = this.argument;
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                WelcomeOnboardingActivity activity = (WelcomeOnboardingActivity) callback;
                Rect rect = (Rect) obj;
                int init = WelcomeOnboardingActivity.classInit;
                // A rect with a zero or negative left or top is treated as unset. In that case the
                // container stays where it is, but the fade is still scheduled.
                if (rect.left > 0 && rect.top > 0) {
                    // Move the container so it lines up with the given rect
                    Rect position = LayoutUtils.getLocationRect(activity.binding.container);
                    // Translation is the offset from the container's current location to the
                    // target rect. For example, rect.left 120 with the container at left 40 gives
                    // translationX 80.
                    activity.binding.container.setTranslationX((float) (rect.left - position.left));
                    activity.binding.container.setTranslationY((float) (rect.top - position.top));
                }
                // new Handler() binds to the current thread's Looper, so this branch must run on a
                // thread that has one.
                new Handler().postDelayed(new OnboardingAnimationRunnable(activity, 0), 500L);
                return;
            default:
                String id = (String) obj;
                RecyclerView recyclerView = (RecyclerView) callback;
                int height = recyclerView.getHeight();
                int childCount = recyclerView.getChildCount();
                // Only children currently laid out are checked, and the loop stops at the first
                // match. Nothing scrolls when no visible child matches or when the match already
                // fits.
                for (int index = 0; index < childCount; index++) {
                    View view = recyclerView.getChildAt(index);
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
                    if (childViewHolder.getItemId() == OpenPositionsPage.Companion.getSTABLE_IDS().getId(id)
                            && view.getBottom() > height) {
                        // Scroll so the item's bottom (or its top, if it is taller than the list) becomes visible
                        int viewHeight = view.getHeight();
                        // Take a list 1000 high and a child 300 high with its top at 900 and
                        // bottom at 1200. It scrolls by 300 - (1000 - 900) = 200, which brings its
                        // bottom to the list's bottom edge. A child 1100 high instead scrolls by
                        // its top, so it ends up starting at the top.
                        recyclerView.smoothScrollBy(0, viewHeight >= height ? view.getTop() : viewHeight - (height - view.getTop()));
                        return;
                    }
                }
                return;
        }
    }
}
