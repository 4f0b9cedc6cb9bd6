/*
 * Switches a frame between alternate child views. setViewState stores the index and rewrites every
 * child's visibility. onFinishInflate replays the stored index once the XML children exist, so a
 * state set before inflation still takes effect.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows one of its children by state: the child at the state's index, the others gone. States
 * as the screens use them: 0 content, 1 empty (load failed, tap reconnectError to retry), 2 empty
 * list (pull to refresh), 3 loading. A state with no child shows nothing.
 */
public class MultiStateView extends FrameLayout {

    private int viewState = 0;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(viewState);
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            // A state that matches no child index hides every child; for example, state 5 with
            // four children leaves all four gone.
            getChildAt(i).setVisibility(i == state ? VISIBLE : GONE);
        }
    }
}
