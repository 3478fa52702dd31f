/*
 * Runnable that calls applyState(0) on the TransitionController it was built with, so that call
 * can be posted or delayed as a task.
 */
package app.compat;

public class DelayedRunnable implements Runnable {
    public final TransitionController transitionController;

    public DelayedRunnable(TransitionController yodaTransitionController) {
        this.transitionController = yodaTransitionController;
    }

    @Override
    public void run() {
        transitionController.applyState(0);
    }
}
