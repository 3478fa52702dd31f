/*
 * Runnable wrapper that lets the splash activity's launch continuation be scheduled and run later.
 */
package app.main;

import com.kuaishou.athena.SplashActivity;

public class SplashStartTask implements Runnable {

    public final SplashActivity splashActivity;

    @Override
    public void run() {
        SplashActivity.continueLaunch(this.splashActivity);
    }

    public SplashStartTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
