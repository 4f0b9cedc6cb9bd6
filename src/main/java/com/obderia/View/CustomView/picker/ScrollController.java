package com.obderia.View.CustomView.picker;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scrolling functionality for {@link WheelView}.
 */
public class ScrollController {

    /**
     * Scrolling listener
     */
    WheelScrollCallback listener;

    /**
     * Scrolling logic
     */
    Scroller scroller;
    /**
     * Last Scroller Y already passed to the listener; each handler tick reports the change since
     * this value. It is reset to 0 whenever a new animation starts at Y 0.
     */
    int scrollOffset;

    private Context context;

    /**
     * Gesture listener
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new FlingGestureListener(this);

    /**
     * Flag set when scrolling is in progress
     */
    private boolean scrolling;

    /**
     * Detector
     */
    private GestureDetector gestureDetector;

    /**
     * Actions
     */
    final int scrollMessage = 0;
    /**
     * Message ids.
     */
    private final int finishMessage = 1;

    /**
     * Handler to show scroll
     */
    Handler handler = new ScrollHandler(this);

    private float lastTouchY;

    /**
     * Constructor
     *
     * @param context  current context
     * @param listener scrolling callback object
     */
    public ScrollController(Context context, WheelScrollCallback listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Set the the specified scrolling interpolator
     *
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Scroll the wheel
     *
     * @param distance scrolling distance
     * @param time     scrolling duration
     */
    public void smoothScrollBy(int distance, int time) {
        scroller.forceFinished(true);
        scrollOffset = 0;
        // A time of 0 means 1000 ms. The Scroller runs from Y 0 to distance, which is why
        // scrollOffset is reset to 0 first.
        scroller.startScroll(0, 0, 0, distance, (time != 0) ? time : 1000);
        scheduleMessage(scrollMessage);
        beginScroll();
    }
    public void stopScroll(){
        // Only the Scroller is stopped. Queued handler messages stay, so the next tick takes its
        // finished branch.
        scroller.forceFinished(true);
    }

    // Event handling
    public boolean onTouchEvent(MotionEvent event,boolean canTouch) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                // The finger takes over at once: any fling or justify animation stops, and its
                // pending ticks are dropped.
                cancelMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // With canTouch false, moves do not scroll, but the gesture detector below still
                // sees them and can still start a fling.
                if(canTouch){
                    // The cast truncates. Moves under one pixel leave lastTouchY unchanged, so
                    // they add up: three moves of 0.4 px give a distance of 1 on the third.
                    int distance = (int)(event.getY() - lastTouchY);
                    if(distance != 0){
                        beginScroll();
                        listener.onScrollBy(distance);
                        lastTouchY = event.getY();
                    }
                }
                break;
            default:
                break;
        }

        // On UP, justifying starts here only when the detector did not take it as a fling. A
        // fling's own tick calls onTouchUp when it ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            onTouchUp();
        }
        return true;
    }

    /**
     * Sends new message to the handler
     *
     * @param message a message id
     */
    void scheduleMessage(int message) {
        // At most one tick is pending, because an earlier scroll or finish message is dropped
        // first.
        cancelMessages();
        handler.sendEmptyMessage(message);
    }

    // Cancel all messages
    private void cancelMessages() {
        handler.removeMessages(scrollMessage);
        handler.removeMessages(finishMessage);
    }

    // Performs action on touch up
    final void onTouchUp() {
        listener.onJustify();
        // onJustify may start a justify scroll through smoothScrollBy. This finish message
        // replaces that scroll tick, so the justify animation ends in endScroll instead of another
        // onTouchUp.
        scheduleMessage(finishMessage);
    }

    // Begins scrolling
    private void beginScroll() {
        // onScrollStart is reported once per scroll until endScroll clears the flag.
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart();
        }
    }

    // Ends scrolling
    void endScroll() {
        if (scrolling) {
            listener.onScrollEnd();
            scrolling = false;
        }
    }
}
