/*
 * Supplies the chain for a first bind. One instance is created lazily, and each call builds a new
 * chain holding only a OneKeyLoginProcessor.
 */
package app.login.flow;

import app.login.chain.BaseProcessor;
import app.login.chain.ProcessorChain;
import app.login.step.OneKeyLoginProcessor;

public class PhoneLoginProcessors extends LoginProcessorFactory {

    static final class SingletonHolder {

        public static final PhoneLoginProcessors INSTANCE = new PhoneLoginProcessors();
    }

    public static PhoneLoginProcessors getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public ProcessorChain createProcessors() {
        ProcessorChain pro = new ProcessorChain();
        BaseProcessor one = new OneKeyLoginProcessor();
        pro.append(one);
        return pro;
    }
}
