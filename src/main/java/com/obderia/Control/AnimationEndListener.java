package com.obderia.Control;

import android.view.animation.Animation;

/**
 * Moves on to the login screen once the start animation ends. Repeat and start events are ignored.
 */
class AnimationEndListener implements Animation.AnimationListener {

    final AppStartHandler parent;

    AnimationEndListener(AppStartHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        parent.activity.goToLogin();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }
}
