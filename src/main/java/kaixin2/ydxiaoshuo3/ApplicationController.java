/*
 * An Application subclass that publishes itself through a static context, so any code can reach it
 * and its private "share.pref" preferences. It tracks the current activity through lifecycle
 * callbacks. appContext is null until onCreate runs, so getInstance and getPreferences must not be
 * called before then. At startup it also reads the eye-shield preference and the default display's
 * pixel size.
 */
package kaixin2.ydxiaoshuo3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.joke.BannerAdLoader;

public class ApplicationController extends Application {
    /**
     * Set in onCreate to the application context. getInstance casts it back to this class, which
     * relies on the application context being this Application instance.
     */
    public static Context appContext;
    /**
     * Holds the last created or resumed activity and is cleared on pause. It is therefore null
     * between one activity pausing and the next one resuming.
     */
    public Activity currentActivity;

    public ApplicationController() {
        new BannerAdLoader();
    }

    public static ApplicationController getInstance() {
        return (ApplicationController) appContext;
    }

    public static SharedPreferences getPreferences() {
        // Looks the preferences up again through the static instance on every call. MODE_PRIVATE
        // limits the file to this app.
        return getInstance().getSharedPreferences("share.pref", MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Resources resources = appContext.getResources();
        getPreferences().getBoolean("sp_key_eye_shield_switch", false);
        registerActivityCallbacks();
        loadEyeShieldSetting();
        Context context = this.getApplicationContext();
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        // getMetrics fills dm in place with the default display's width and height in pixels.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
    }

    public void loadEyeShieldSetting()
    {
        boolean eyeShield = getPreferences().getBoolean("sp_key_eye_shield_switch", false);
    }

    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(final Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clearing on pause means an activity going into the background stops counting as
                // current before it is stopped.
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
