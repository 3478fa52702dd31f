/*
 * Starts the login flows and queues work that must wait until the user is logged in. Each start
 * builds a new chain from a factory, seeds a ProcessorContext with flags, and runs the chain's
 * head. Tasks added with addPendingTask stay in one shared list until runPendingTasks is called
 * while a user is logged in.
 */
package app.login.flow;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.BaseProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class LoginProcessorManager {

    public List<Runnable> pendingTasks = new ArrayList<>();

    public static final class SingletonHolder{

        public static final LoginProcessorManager INSTANCE = new LoginProcessorManager();
    }

    public static LoginProcessorManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void startLoginPage(boolean isOnOpen) {
        BaseProcessor pro = SnsLoginProcessors.getInstance().createProcessors().getHead();
        ProcessorContext processorContext = new ProcessorContext(pro);
        if (isOnOpen) {
            processorContext.put(LoginKeys.KEY_LOGIN_PAGE_SHOW_SKIP, true);
        }
        pro.process(processorContext);
    }

    public void startBindFlow(boolean isRebind) {
        BaseProcessor pro;
        // A rebind uses the phone-login chain; a first bind uses the one-key chain.
        if (isRebind) {
            pro = BindLoginProcessors.getInstance().createProcessors().getHead();
        } else {
            pro = PhoneLoginProcessors.getInstance().createProcessors().getHead();
        }
        ProcessorContext processorContext = new ProcessorContext(pro);
        // The two flags always hold opposite values.
        processorContext.put(LoginKeys.KEY_IS_BIND, !isRebind);
        processorContext.put(LoginKeys.KEY_IS_REBIND, isRebind);
        pro.process(processorContext);
    }

    public void clear() {
        pendingTasks.clear();
    }

    public void runPendingTasks() {
        // When no user is logged in, the tasks stay queued for a later call.
        if (!KwaiApp.ME.isLogin()) {
            return;
        }
        ListIterator<Runnable> pendingTasksIterator = pendingTasks.listIterator();
        while (pendingTasksIterator.hasNext()) {
            Runnable task = pendingTasksIterator.next();
            if (task != null) {
                task.run();
            }
            // Each task is removed after it runs, null or not. A task that throws leaves itself
            // and every later task in the list.
            pendingTasksIterator.remove();
        }
    }

    public void startDefaultLogin() {
        startLoginPage(false);
    }

    public void addPendingTask(Runnable task) {
        // Null tasks are dropped here, so the list holds none from this path.
        if (task != null) {
            pendingTasks.add(task);
        }
    }


}
