/*
 * Lets LinearLayout children size themselves by percentages through the support library's
 * PercentLayoutHelper. generateLayoutParams builds each child's layout params from XML, and each
 * one carries the percentage info read from its attributes. During measurement the helper swaps
 * the children's width and height for computed sizes; after layout it restores the originals, so
 * each measure pass starts from the declared values.
 */
package com.obderia.View.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.percent.PercentLayoutHelper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Simple helper class that allows to use {@link android.support.percent.PercentLayoutHelper} in
 * the {@link android.widget.LinearLayout} class
 */
public class PercentLinearLayout extends LinearLayout {

    private PercentLayoutHelper percentHelper;

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        percentHelper = new PercentLayoutHelper(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //先对child处理，如果需要处理按比例缩放，则生成对应宽高的测量值，否则采用 widthMeasureSpec值
        percentHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //child 测量过小时重新测量
        if (percentHelper.handleMeasuredStateTooSmall()) {
            // A second pass runs only when the helper reports that a child was measured smaller
            // than its content needs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        percentHelper.restoreOriginalParams();//恢复child中对应的实际宽高值
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PercentLinearLayout.LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {
        private PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            percentLayoutInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {
            // Reads layout_width and layout_height without throwing when they are absent, so a
            // child may give only percentage attributes.
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);

        }
    }
}
