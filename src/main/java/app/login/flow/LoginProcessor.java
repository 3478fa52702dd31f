package app.login.flow;

/**
 * Entry to the login flows: {@code LoginProcessor.LoginProcessorManager.INSTANCE} is the one
 * {@link app.login.flow.LoginProcessorManager} that starts login and bind flows and keeps tasks that wait for login.
 */
public final class LoginProcessor {

    private LoginProcessor() {
    }

    public static final class LoginProcessorManager {
        public static final app.login.flow.LoginProcessorManager INSTANCE =
                app.login.flow.LoginProcessorManager.getInstance();

        private LoginProcessorManager() {
        }
    }
}
