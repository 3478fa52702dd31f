/*
 * Supplies the processor chain used for a rebind. One instance is created lazily, and each call
 * builds a new chain holding only a PhoneLoginProcessor.
 */
package app.login.flow;

import app.login.chain.BaseProcessor;
import app.login.chain.ProcessorChain;
import app.login.step.PhoneLoginProcessor;

public class BindLoginProcessors extends LoginProcessorFactory {

    /**
     * Holder class initialization creates the instance on the first getInstance call, and the JVM
     * makes that thread-safe.
     */
    static final class SingletonHolder {

        public static final BindLoginProcessors INSTANCE = new BindLoginProcessors();
    }

    public static BindLoginProcessors getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public ProcessorChain createProcessors() {
        ProcessorChain pro=new ProcessorChain();
        BaseProcessor phoneLoginProcessor = new PhoneLoginProcessor();
        pro.append(phoneLoginProcessor);
        return pro;
    }
}
