// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView), written from the
// app's calls. It is a plain ViewGroup: it creates and binds a view holder for every item of its
// adapter, lays the item views out in a column, a row or a grid as its layout manager asks, and
// redoes the binding on the adapter's notify calls. It does not recycle off-screen views.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    /** The holders in adapter order; item views are the children in the same order. */
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final Map<View, ViewHolder> mHolderOfView = new IdentityHashMap<>();
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    private boolean mHasFixedSize;
    /** A smooth scroll asked for while the rows wait for their layout; NO_POSITION when none. */
    private int mPendingSmoothScroll = NO_POSITION;
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebind(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts, removals and moves rebind every item through rebuild, while the library
            // binds only the new items and keeps the others as they are.
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // As the library does, a layout may name the layout manager (app:layoutManager): a class
        // name, relative to the context's package when it starts with '.', or to this package
        // when it has no dot.
        String managerName = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layoutManager");
        if (managerName != null && !managerName.isEmpty()) {
            String className = managerName.charAt(0) == '.' ? context.getPackageName() + managerName
                    : managerName.contains(".") ? managerName : RecyclerView.class.getPackage().getName() + "." + managerName;
            try {
                Class<? extends LayoutManager> managerClass = Class.forName(className).asSubclass(LayoutManager.class);
                LayoutManager manager;
                try {
                    manager = managerClass.getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                            .newInstance(context, attrs, defStyleAttr, 0);
                } catch (NoSuchMethodException e) {
                    manager = managerClass.getConstructor().newInstance();
                }
                setLayoutManager(manager);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Unable to make the layout manager " + className, e);
            }
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        clearHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setLayoutManager(LayoutManager layout) {
        // A manager still attached to another RecyclerView is taken over without a check, while
        // the library throws IllegalArgumentException for it.
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Stored only: no code here starts, ends or queries the animator.
        mItemAnimator = animator;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Stored only: every item change still calls requestLayout, while the library, when the
        // size is fixed, skips relayout of the RecyclerView itself for item changes.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) mDecorations.add(decor); else mDecorations.add(index, decor);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mDecorations.get(index);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    public int getScrollState() {
        // Always idle, and onScrollStateChanged is never called, unlike the library, which reports
        // dragging and settling during touch scrolls and flings.
        return SCROLL_STATE_IDLE;
    }

    public ViewHolder getChildViewHolder(View child) {
        // Gives null for a view that is not an item view, while the library throws
        // IllegalArgumentException when the view's parent is another view.
        return mHolderOfView.get(child);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = mHolderOfView.get(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a bound holder here, so any position in range finds one, while the
        // library gives null for items that are not laid out, such as ones scrolled far off
        // screen.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findViewHolderForItemId(long id) {
        for (ViewHolder holder : mHolders) {
            if (holder.mItemId == id) return holder;
        }
        return null;
    }

    public void scrollToPosition(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        View view = holder.itemView;
        // This always brings the item's leading edge to the padded start, within the clamp of
        // scrollBy. For example, a row at top 400 with paddingTop 8 and scrollY 100 scrolls by
        // 292. The library scrolls only as far as needed to make the item visible.
        if (isVertical()) scrollBy(0, view.getTop() - getPaddingTop() - getScrollY());
        else scrollBy(view.getLeft() - getPaddingLeft() - getScrollX(), 0);
    }

    public void smoothScrollToPosition(int position) {
        // As the library's smooth scroller, which moves on the frames after the call: rows added but
        // not laid out yet are scrolled to after the next layout.
        if (isLayoutRequested()) mPendingSmoothScroll = position;
        else scrollToPosition(position);
    }

    public void smoothScrollBy(int dx, int dy) {
        // This jumps at once, with no animation over the following frames as in the library.
        scrollBy(dx, dy);
    }

    @Override
    public void scrollBy(int x, int y) {
        // This moves the View scroll offset through scrollTo, so getScrollX and getScrollY change
        // and the children keep their laid-out bounds. The library keeps those offsets at 0 and
        // moves the children instead, and it drops the delta on an axis that its layout manager
        // cannot scroll.
        int maxX = Math.max(0, contentWidth() - getWidth());
        int maxY = Math.max(0, contentHeight() - getHeight());
        // The delta is clamped to the content. For example, with content 1000 high, a height of
        // 400 and scrollY 550, scrollBy(0, 100) gives newY 600, so listeners hear of dy 50.
        int newX = Math.max(0, Math.min(maxX, getScrollX() + x));
        int newY = Math.max(0, Math.min(maxY, getScrollY() + y));
        int dx = newX - getScrollX();
        int dy = newY - getScrollY();
        if (dx == 0 && dy == 0) return;
        scrollTo(newX, newY);
        dispatchOnScrolled(dx, dy);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) return getScrollY() > 0;
        return getScrollY() + getHeight() < contentHeight();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction < 0) return getScrollX() > 0;
        return getScrollX() + getWidth() < contentWidth();
    }

    private int contentHeight() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) bottom = Math.max(bottom, getChildAt(i).getBottom());
        return bottom + getPaddingBottom();
    }

    private int contentWidth() {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) right = Math.max(right, getChildAt(i).getRight());
        return right + getPaddingRight();
    }

    void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    public void onScrolled(int dx, int dy) {
    }

    // ---- holders ----

    private void clearHolders() {
        for (ViewHolder holder : mHolders) {
            if (mAdapter != null) mAdapter.onViewRecycled(holder);
            holder.mOwner = null;
            holder.mPosition = NO_POSITION;
        }
        mHolders.clear();
        mHolderOfView.clear();
        removeAllViews();
    }

    /** Creates or reuses a holder for every item and binds it; reuse goes by view type. */
    private void rebuild() {
        List<ViewHolder> old = new ArrayList<>(mHolders);
        mHolders.clear();
        mHolderOfView.clear();
        removeAllViews();
        if (mAdapter != null) {
            int count = mAdapter.getItemCount();
            for (int position = 0; position < count; position++) {
                int type = mAdapter.getItemViewType(position);
                ViewHolder holder = null;
                for (int i = 0; i < old.size(); i++) {
                    if (old.get(i).mItemViewType == type) {
                        holder = old.remove(i);
                        break;
                    }
                }
                if (holder == null) holder = mAdapter.createViewHolder(this, type);
                holder.mOwner = this;
                holder.mPosition = position;
                if (mAdapter.hasStableIds()) holder.mItemId = mAdapter.getItemId(position);
                mAdapter.bindViewHolder(holder, position);
                mHolders.add(holder);
                mHolderOfView.put(holder.itemView, holder);
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (holder.itemView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
                }
                addViewInLayout(holder.itemView, -1, lp == null ? generateDefaultLayoutParams() : lp, true);
            }
        }
        for (ViewHolder holder : old) {
            if (mAdapter != null) mAdapter.onViewRecycled(holder);
            holder.mOwner = null;
            holder.mPosition = NO_POSITION;
        }
        requestLayout();
        invalidate();
    }

    private void rebind(int positionStart, int itemCount, Object payload) {
        if (mAdapter == null) return;
        if (mAdapter.getItemCount() != mHolders.size()) {
            rebuild();
            return;
        }
        for (int position = positionStart; position < positionStart + itemCount && position < mHolders.size(); position++) {
            ViewHolder holder = mHolders.get(position);
            if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
                rebuild();
                return;
            }
            List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            // Each change is bound at once into the same holder with its own payload, even with no
            // payload. The library merges the payloads of changes made before the next layout, and
            // its default animator binds a second holder for a change without a payload.
            mAdapter.onBindViewHolder(holder, position, payloads);
        }
        requestLayout();
    }

    // ---- layout ----

    boolean isVertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).getOrientation() == VERTICAL;
    }

    int spanCount() {
        return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).getSpanCount()) : 1;
    }

    private void itemOffsets(View child, Rect out) {
        out.setEmpty();
        Rect tmp = new Rect();
        for (ItemDecoration decoration : mDecorations) {
            tmp.setEmpty();
            decoration.getItemOffsets(tmp, child, this, mState);
            out.left += tmp.left;
            out.top += tmp.top;
            out.right += tmp.right;
            out.bottom += tmp.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        boolean vertical = isVertical();
        int span = spanCount();
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int crossAvailable = vertical ? widthSize - padH : heightSize - padV;
        int crossMode = vertical ? MeasureSpec.getMode(widthSpec) : MeasureSpec.getMode(heightSpec);
        int cell = span > 1 && crossMode != MeasureSpec.UNSPECIFIED ? crossAvailable / span : -1;
        int main = 0;
        int cross = 0;
        int lineMain = 0;
        int lineCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            itemOffsets(child, mTmpRect);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int decorH = mTmpRect.left + mTmpRect.right + lp.leftMargin + lp.rightMargin;
            int decorV = mTmpRect.top + mTmpRect.bottom + lp.topMargin + lp.bottomMargin;
            int childWidthSpec;
            int childHeightSpec;
            if (vertical) {
                childWidthSpec = cell >= 0
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, cell - decorH), MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(widthSpec, padH + decorH, lp.width);
                childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), decorV, lp.height);
            } else {
                childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), decorH, lp.width);
                childHeightSpec = cell >= 0
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, cell - decorV), MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(heightSpec, padV + decorV, lp.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            int childMain = vertical ? child.getMeasuredHeight() + decorV : child.getMeasuredWidth() + decorH;
            int childCross = vertical ? child.getMeasuredWidth() + decorH : child.getMeasuredHeight() + decorV;
            // Each item takes one cell, at column position % span, so the SpanSizeLookup is never
            // consulted, while the library lets an item cover getSpanSize cells. With span 3,
            // positions 0 to 4 fall in columns 0, 1, 2, 0, 1, and a new line starts at position 3.
            int column = mHolderIndex(child) % span;
            if (column == 0 && i > 0) {
                main += lineMain;
                cross = Math.max(cross, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
            lineMain = Math.max(lineMain, childMain);
            lineCross += childCross;
        }
        main += lineMain;
        cross = Math.max(cross, lineCross);
        int wantedWidth = (vertical ? cross : main) + padH;
        int wantedHeight = (vertical ? main : cross) + padV;
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    private int mHolderIndex(View child) {
        ViewHolder holder = mHolderOfView.get(child);
        return holder == null ? 0 : Math.max(0, holder.mPosition);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int span = spanCount();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSize = vertical ? (r - l) - getPaddingLeft() - getPaddingRight() : (b - t) - getPaddingTop() - getPaddingBottom();
        int cell = span > 1 ? crossSize / span : 0;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int lineMain = 0;
        int crossPos = crossStart;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            itemOffsets(child, mTmpRect);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int column = mHolderIndex(child) % span;
            if (column == 0 && i > 0) {
                main += lineMain;
                lineMain = 0;
            }
            if (span > 1) crossPos = crossStart + column * cell;
            else if (column == 0) crossPos = crossStart;
            int left;
            int top;
            if (vertical) {
                left = crossPos + mTmpRect.left + lp.leftMargin;
                top = main + mTmpRect.top + lp.topMargin;
            } else {
                left = main + mTmpRect.left + lp.leftMargin;
                top = crossPos + mTmpRect.top + lp.topMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            int childMain = vertical
                    ? child.getMeasuredHeight() + mTmpRect.top + mTmpRect.bottom + lp.topMargin + lp.bottomMargin
                    : child.getMeasuredWidth() + mTmpRect.left + mTmpRect.right + lp.leftMargin + lp.rightMargin;
            lineMain = Math.max(lineMain, childMain);
        }
        // As after each layout pass, listeners hear of a scroll by 0, 0.
        dispatchOnScrolled(0, 0);
        if (mPendingSmoothScroll != NO_POSITION) {
            int position = mPendingSmoothScroll;
            mPendingSmoothScroll = NO_POSITION;
            scrollToPosition(position);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : mDecorations) decoration.onDraw(c, this, mState);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decoration : mDecorations) decoration.onDrawOver(c, this, mState);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Width is MATCH_PARENT for every manager and orientation, while the library asks the
        // layout manager, and LinearLayoutManager gives WRAP_CONTENT both ways.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null) {
            for (ViewHolder holder : mHolders) mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAdapter != null) {
            for (ViewHolder holder : mHolders) mAdapter.onViewDetachedFromWindow(holder);
        }
        super.onDetachedFromWindow();
    }

    // ---- nested types ----

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }

        public boolean isPreLayout() {
            // Always false: no pre-layout pass runs, unlike the library, which runs one for
            // predictive item animations.
            return false;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        RecyclerView mOwner;
        private boolean mRecyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getAbsoluteAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final boolean isRecyclable() {
            return mRecyclable;
        }

        public final void setIsRecyclable(boolean recyclable) {
            // Stored only: rebuild reuses or releases a holder whatever this flag holds, while the
            // library keeps an unrecyclable holder out of its pool.
            mRecyclable = recyclable;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            if (hasStableIds()) holder.mItemId = getItemId(position);
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) throw new IllegalStateException("Observer " + observer + " is already registered.");
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<>(mObservers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : observers()) o.onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) o.onItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : observers()) o.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Says how items are placed; the views themselves are placed by the RecyclerView. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int getChildCount() {
            // Every item is a child here, so this counts all items, not only those laid out on
            // screen as in the library.
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public int getPosition(View view) {
            return mRecyclerView == null ? NO_POSITION : mRecyclerView.getChildAdapterPosition(view);
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) mRecyclerView.scrollToPosition(position);
        }
    }

    public abstract static class ItemAnimator {
        private long mAddDuration = 120;
        private long mRemoveDuration = 120;
        private long mMoveDuration = 250;
        private long mChangeDuration = 250;

        public long getAddDuration() {
            return mAddDuration;
        }

        public void setAddDuration(long addDuration) {
            mAddDuration = addDuration;
        }

        public long getRemoveDuration() {
            return mRemoveDuration;
        }

        public void setRemoveDuration(long removeDuration) {
            mRemoveDuration = removeDuration;
        }

        public long getMoveDuration() {
            return mMoveDuration;
        }

        public void setMoveDuration(long moveDuration) {
            mMoveDuration = moveDuration;
        }

        public long getChangeDuration() {
            return mChangeDuration;
        }

        public void setChangeDuration(long changeDuration) {
            mChangeDuration = changeDuration;
        }

        public boolean isRunning() {
            // Always false, since nothing here animates.
            return false;
        }

        public void endAnimations() {
        }
    }
}
