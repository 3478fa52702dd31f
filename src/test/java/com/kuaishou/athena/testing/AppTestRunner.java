package com.kuaishou.athena.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with its defaults, but each test in a sandbox of its own: a fresh process, as each start of the app
 * on a device. The app keeps process-wide state in statics (AppPrefs.sPreferences, Protector, singletons) that a
 * shared sandbox would carry from one test's Application into the next.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // a class name that exists nowhere makes the configuration, and so the sandbox, this test's own
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process.of." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
