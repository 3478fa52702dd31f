/*
 * Base task whose run simply calls the subclass's execute, ordered by an int priority so higher
 * values leave a priority queue first.
 */
package app.sensor;

import android.annotation.TargetApi;

@TargetApi(9)
public abstract class ScanTaskBase implements PoolTask<ScanTaskBase> {

    public int priority = PriorityThreadFactory.DEFAULT_PRIORITY;

    public ScanTaskBase() {

    }

    public int comparePriority(ScanTaskBase another) {
        // Reversed subtraction: this priority 10 against another's 5 gives -5, so this sorts
        // first.
        return another.priority - priority;
    }

    @Override
    public int compareTo(ScanTaskBase another) {
        return comparePriority(another);
    }

    @Override
    public void run() {
        execute();
    }

    public ScanTaskBase(int priority) {
        this.priority = priority;
    }

    public abstract void execute();
}
