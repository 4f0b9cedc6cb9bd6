package com.obderia.Common.Reference.com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Common.util.DisplayUtil;

/**
 * A view T between a header and a footer line. Dragging T down past its start (or up past its
 * end, as the mode allows) and releasing refreshes: the line shows the refreshing state and the
 * OnRefreshListener2 is called until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /** Drag distance in pixels past which a release refreshes. */
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private OnRefreshListener2<T> listener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = DisplayUtil.dpToPx(60);
        header = stateLine(context);
        footer = stateLine(context);
        refreshableView = createRefreshableView(context, attrs);
        addHeader(header);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer);
    }

    private static TextView stateLine(Context context) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dpToPx(12);
        line.setPadding(0, padding, 0, padding);
        line.setVisibility(GONE);
        return line;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Puts the header line above the view. */
    protected void addHeader(TextView header) {
        addView(header);
    }

    /** The view shows its first row at its top edge. */
    protected abstract boolean isReadyForPullStart();

    /** The view shows its last row at its bottom edge. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
    }

    /** The side the next setRefreshing() refreshes from. */
    public final void setmCurrentMode(Mode currentMode) {
        this.currentMode = currentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Starts a refresh from the current mode's side, as a finished pull would. */
    public final void setRefreshing() {
        refreshing = true;
        showLine(R.string.ptr_refreshing_label);
        if (listener != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                listener.onPullUpToRefresh(this);
            } else {
                listener.onPullDownToRefresh(this);
            }
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    public final void refresh() {
        onRefreshComplete();
    }

    private void showLine(int text) {
        TextView line = currentMode == Mode.PULL_FROM_END ? footer : header;
        line.setText(text);
        line.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
                currentMode = Mode.PULL_FROM_START;
                dragging = true;
            } else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
                currentMode = Mode.PULL_FROM_END;
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return false;
        }
        boolean past = Math.abs(event.getY() - downY) >= threshold;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                showLine(past ? R.string.ptr_release_label
                        : currentMode == Mode.PULL_FROM_END ? R.string.ptr_pull_up_label : R.string.ptr_pull_down_label);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (past && event.getAction() == MotionEvent.ACTION_UP) {
                    setRefreshing();
                } else {
                    onRefreshComplete();
                }
                break;
        }
        return true;
    }
}
