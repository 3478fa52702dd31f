/*
 * Adapts a Runnable to a Void-to-Void Transformer: apply ignores its input, runs the runnable and
 * returns null.
 */
package app.dialog;

import app.functional.Transformer;

public final class RunnableToFunction implements Transformer<Void, Void> {
    private final Runnable runnable;

    public RunnableToFunction(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final Void apply(Void ignored) {
        runnable.run();
        return null;
    }
}
