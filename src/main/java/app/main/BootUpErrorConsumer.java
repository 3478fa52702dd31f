/*
 * Error callback for the boot-up report stream: it logs a fixed debug message under the splash tag
 * and does not use the throwable.
 */
package app.main;

import com.kuaishou.athena.SplashActivity;

import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class BootUpErrorConsumer implements Consumer<Throwable> {

    public final SplashActivity splashActivity;

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The log line carries no error detail, so the cause of a failed report is not recorded
        // here.
        SpaceShipLog.d("SplashActivity", "reportBootUp fail");
    }

    public BootUpErrorConsumer(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
