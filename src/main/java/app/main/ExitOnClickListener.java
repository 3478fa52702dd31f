/*
 * Dialog button listener that ends the whole process with status 0, whichever button index it
 * receives.
 */
package app.main;

import android.content.DialogInterface;

import com.kuaishou.athena.SplashActivity;

public class ExitOnClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity splashActivity;

    @Override
    public void onClick(DialogInterface dialogInterface, int res) {
        // This exits the process directly instead of finishing the activity, so no lifecycle
        // callbacks run.
        System.exit(0);
    }

    public ExitOnClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
