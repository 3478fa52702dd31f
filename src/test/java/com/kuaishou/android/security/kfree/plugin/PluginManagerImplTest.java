package com.kuaishou.android.security.kfree.plugin;

import static org.junit.Assert.assertTrue;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The requirement check of a plugin archive. */
@RunWith(AppTestRunner.class)
public class PluginManagerImplTest {
    @Test
    public void pluginWithoutDependenciesEntryMeetsItsRequirements() throws Exception {
        // An archive with no "dependencies" meta-data hands the check a null string.
        assertTrue(new PluginManagerImpl().loadRequirements(null, "->main(1.0)", false));
    }
}
