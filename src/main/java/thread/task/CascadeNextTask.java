/*
 * Runs task.b and then calls start on operate with the same queue, so the next step begins only
 * after this one returns. If task.b throws, start is not reached.
 */
package thread.task;

import com.webank.normal.thread.CascadeOperate;

import java.util.LinkedList;

public class CascadeNextTask implements Runnable {
    public final CascadeOperate operate;
    public final CascadeOperate.a_2 task;
    public final LinkedList queue;

    public CascadeNextTask(CascadeOperate operate, CascadeOperate.a_2 task, LinkedList queue) {
        this.operate = operate;
        this.task = task;
        this.queue = queue;
    }

    public void run() {
        this.task.b.run();
        this.operate.start(this.queue);
    }
}
