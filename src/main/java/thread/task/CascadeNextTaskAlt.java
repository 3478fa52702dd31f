/*
 * Follows the same steps as CascadeNextTask. It runs task.b and then calls start on operate with
 * the same queue. An exception from task.b skips the start call, so the queue is not advanced.
 */
package thread.task;

import com.webank.normal.thread.CascadeOperate;

import java.util.LinkedList;

public class CascadeNextTaskAlt implements Runnable {
    public final CascadeOperate operate;
    public final CascadeOperate.a_2 task;
    public final LinkedList queue;

    public CascadeNextTaskAlt(CascadeOperate operate, CascadeOperate.a_2 task, LinkedList queue) {
        this.operate = operate;
        this.task = task;
        this.queue = queue;
    }

    @Override
    public void run() {
        this.task.b.run();
        this.operate.start(this.queue);
    }
}
