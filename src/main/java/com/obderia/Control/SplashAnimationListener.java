/*
 * Moves AppStartActivity on to login when the splash animation ends; the start and repeat events
 * do nothing.
 */
package com.obderia.Control;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final AppStartActivity activity;

    SplashAnimationListener(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // goToLogin runs every time the animation reaches its end.
        activity.goToLogin();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
