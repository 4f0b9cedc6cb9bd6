/*
 * Draws and scrolls a list of texts as a wheel. The state is currentItem plus scrollDistance, a
 * pixel offset that scrollBy folds into whole items, and onDraw paints the rows around currentItem
 * shifted by that offset. Touches go to a ScrollController built with a WheelViewScrollCallback
 * for this view. Adapter changes are watched through a WheelDataObserver that holds this view.
 */
package com.obderia.View.CustomView.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

import com.obderia.Common.util.DisplayUtil;

/**
 * A vertical wheel of texts (the adapter's items' toString) with the current item in the middle.
 * Drag and fling scroll it through ScrollController; when a scroll ends it rests on an item and
 * tells its changed listener.
 */
public class WheelView extends View {

    /** Items shown at once; the middle one is the current item. */
    private static final int VISIBLE_ITEMS = 5;

    boolean scrolling;
    /** Offset in pixels of the items from their resting place. */
    int scrollDistance;
    ScrollController scrollController;

    private Adapter adapter;
    private final WheelDataObserver dataObserver = new WheelDataObserver(this);
    private int currentItem;
    /**
     * Fixed at 40 dp; every row position and the wanted height derive from it.
     */
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private Runnable changedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DisplayUtil.dpToPx(40);
        textPaint.setTextSize(DisplayUtil.spToPx(16));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        scrollController = new ScrollController(context, new WheelViewScrollCallback(this));
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer reach this wheel.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Always counted as invalidated: new data starts at item 0, and the changed listener is
        // not run.
        updateItems(true);
    }

    /** Run after a scroll comes to rest and after setCurrentItem. */
    public void setChangedListener(Runnable listener) {
        changedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items the call does nothing at all, including not running the listener.
        if (count == 0) {
            return;
        }
        // Clamped into range: index 7 with 5 items gives 4, and -1 gives 0.
        currentItem = Math.max(0, Math.min(index, count - 1));
        // Drops any partial drag so the item sits exactly in the middle band.
        scrollDistance = 0;
        invalidate();
        if (changedListener != null) {
            changedListener.run();
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * The data changed; an invalidated adapter starts again at its first item.
     */
    void updateItems(boolean invalidated) {
        int count = getItemsCount();
        // On a plain data change the current item is kept while it still exists. For example, item
        // 6 with the count dropping to 4 falls back to 0, not to 3.
        if (invalidated || currentItem >= count) {
            currentItem = 0;
        }
        scrollDistance = 0;
        invalidate();
    }

    void onScrollStarted() {
    }

    void onScrollFinished() {
        if (changedListener != null) {
            changedListener.run();
        }
    }

    /**
     * Moves the items by delta pixels (positive = down, toward earlier items), changing the current
     * item for each whole item height passed; at either end the rest stays as offset.
     */
    void scrollBy(int delta) {
        int items = getItemsCount();
        if (items == 0) {
            return;
        }
        scrollDistance += delta;
        // Integer division truncates toward zero, so only whole item heights move the current item
        // and the remainder stays as offset. With itemHeight 80 and currentItem 3, delta 170 gives
        // count 2, pos 1 and offset 10, while delta -90 gives count -1, pos 4 and offset -10.
        int count = scrollDistance / itemHeight;
        int pos = currentItem - count;
        // Past the first item, only currentItem rows can be passed and the surplus stays in
        // scrollDistance. For example, currentItem 1 with distance 250 gives count 3, which
        // becomes 1: pos 0, offset 170.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= items) {
            count = currentItem - items + 1;
            pos = items - 1;
        }
        currentItem = pos;
        scrollDistance -= count * itemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows' height, and resolveSize lets an exact or at-most spec from the
        // parent override it.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The current row's band is centred vertically, and the two lines mark its top and bottom
        // edges.
        int centerY = getHeight() / 2;
        int top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        int count = getItemsCount();
        // Half of descent plus ascent, a negative value. Subtracting it from a row centre puts the
        // text's visual middle on that centre.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        // Draws one extra row on each side, i from -3 to 3, so rows sliding in during a drag are
        // already painted.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
            // The row centre shifted by the scroll offset. For example, height 400, itemHeight 80,
            // i 1 and offset 10 give a centre of 290.
            float y = centerY + i * itemHeight + scrollDistance - textOffset;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // A disabled or empty wheel still consumes the touch, so it never passes to the views
            // behind.
            return true;
        }
        return scrollController.onTouchEvent(event, true);
    }
}
