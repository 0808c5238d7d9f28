// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView), written from
// the app's calls: it tells the RecyclerView stand-in to place its items in one column or one row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private boolean mReverseLayout;
    private boolean mStackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any orientation value is kept, here and in setOrientation, while the library throws
        // IllegalArgumentException for one that is neither HORIZONTAL nor VERTICAL.
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    /**
     * The attributes are ignored, so a layout's orientation, reverseLayout and stackFromEnd stay
     * at their defaults, while the library reads all three.
     */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView == null) return;
        mRecyclerView.scrollToPosition(position);
        if (mOrientation == VERTICAL) mRecyclerView.scrollBy(0, -offset);
        else mRecyclerView.scrollBy(-offset, 0);
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /** Positions whose views lie (wholly, if asked) inside the list's visible area. */
    private int findVisible(boolean first, boolean completely) {
        if (mRecyclerView == null) return RecyclerView.NO_POSITION;
        RecyclerView rv = mRecyclerView;
        Rect visible = new Rect(rv.getScrollX(), rv.getScrollY(), rv.getScrollX() + rv.getWidth(), rv.getScrollY() + rv.getHeight());
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            Rect r = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            boolean shown = completely ? visible.contains(r) : Rect.intersects(visible, r);
            if (!shown) continue;
            int position = rv.getChildAdapterPosition(child);
            if (first) return position;
            found = position;
        }
        return found;
    }
}
