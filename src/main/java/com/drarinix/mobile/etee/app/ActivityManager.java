package com.drarinix.mobile.etee.app;

import android.app.Activity;
import android.os.Process;

import com.drarinix.mobile.etee.ui.activity.MainTabActivity;
import com.drarinix.mobile.etee.ui.activity.SplashActivity;
import com.drarinix.mobile.etee.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, oldest first. Activities add themselves when created and leave
 * when destroyed or finished through here.
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<Activity>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        mActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        finishWhere(cls, true);
    }

    public void finishAllActivity() {
        finishWhere(null, false);
    }

    public void finishAllExceptSplash() {
        finishWhere(SplashActivity.class, false);
    }

    /**
     * Closes everything above the main tab screen, which stays open.
     */
    public void finishAllBackMainTab() {
        finishWhere(MainTabActivity.class, false);
    }

    /**
     * Finishes the activities whose class is cls (same true) or is not cls (same false).
     */
    private void finishWhere(Class<?> cls, boolean same) {
        for (Activity activity : new ArrayList<Activity>(mActivities)) {
            if ((activity.getClass() == cls) == same) {
                finishActivity(activity);
            }
        }
    }

    public void exitApp() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    public int getActivityCount() {
        return mActivities.size();
    }

    public void printLog() {
        for (Activity activity : mActivities) {
            LogUtils.e(ActivityManager.class, activity.getClass().getSimpleName());
        }
    }
}
