/*
 * Keeps a lazily created singleton that tracks open FragmentActivity screens in a static stack.
 * Callers push each screen as it opens and remove it as it closes. finishAll finishes every
 * tracked screen that is still running and then empties the stack. findActivity looks up a screen
 * by its exact class. exitApp pauses MiPush and broadcasts a RouteBean on EventBus. Separately
 * from the stack, a single current activity is stored and returned on request.
 */
package com.obderia.Common.session;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.event.RouteBean;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.Stack;

/** 
 * app 管理器
 */
public class AppManager {
    private  FragmentActivity currentActivity;
    private AppManager() {}
    private static AppManager instance;
    /**
     * The stack is static, so it is shared by every caller; push creates it the first time it
     * runs.
     */
    private static Stack<FragmentActivity> activities;
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void push(FragmentActivity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public void remove(FragmentActivity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    public void finishActivity(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The stack exists only after push has run at least once, so this call needs a prior push.
     */
    public void finishAll() {
        int size = activities.size();
        // Walks the stack from the oldest entry upward. finishActivity skips screens that are
        // already finishing, so a second finishAll does no harm.
        for (int i = 0; i < size; i++) {
            if (null != activities.get(i)) {
                finishActivity(activities.get(i));
            }
        }
        activities.clear();
    }
    /**
     * The class must match exactly, so a subclass instance never matches. The iterator starts at
     * the oldest entry, so when two screens share a class the older one is returned.
     */
    public static FragmentActivity findActivity(Class<?> c) {
        if (activities != null) {
            for (Iterator<FragmentActivity> iter = activities.iterator(); iter.hasNext(); ) {
                FragmentActivity activity = iter.next();
                if (activity.getClass().equals(c)) {
                    return activity;
                }
            }
        }
        return null;
    }
    /** Pauses push and posts a RouteBean, on which every screen finishes. */
    public void exitApp(Context ctx) {
        // pausePush gets the application context, not ctx. An exception from either call is caught
        // and dropped, so if pausePush throws, no RouteBean is posted.
        try {
            MiPushClient.pausePush(ObdeRiaApplication.getContext(), null);
            EventBus.getDefault().post(new RouteBean());

        }catch (Exception e){

        }

    }
    public void setCurrentActivity(FragmentActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public FragmentActivity getCurrentActivity() {
        return currentActivity;
    }
}
