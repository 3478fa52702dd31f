/*
 * Delayed action for the forced-update exit button that ends the process with status 0.
 */
package app.update.dialog;

public class ExitAppRunnable implements Runnable {
    public final UpdateManager manager;

    public ExitAppRunnable(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
