/*
 * Stand-in for the pull-to-refresh library's PullToRefreshView, which no registry serves: a
 * container whose list, dragged down from its top past a threshold, shows a spinner and calls its
 * OnRefreshListener.
 */
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final float threshold = 96 * getResources().getDisplayMetrics().density;
    private final ProgressBar spinner;
    private OnRefreshListener listener;
    private float startY;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain ProgressBar here; the real view draws its own animated refresh picture while
        // refreshing.
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** Takes the gesture from the list once it is a downward drag and the list is at its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !getChildAt(0).canScrollVertically(-1)
                && event.getY() - startY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = Math.max(0, event.getY() - startY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                getChildAt(0).setTranslationY(Math.min(pulled, threshold) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getChildAt(0).setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled > threshold && listener != null) {
                    setRefreshing(true);
                    listener.onRefresh();
                }
                break;
        }
        return true;
    }
}
