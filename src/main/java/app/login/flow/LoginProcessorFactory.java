/*
 * Base for the login flow factories, each building a fresh chain.
 */
package app.login.flow;

import app.login.chain.ProcessorChain;

public abstract class LoginProcessorFactory {

    public abstract ProcessorChain createProcessors();
}
