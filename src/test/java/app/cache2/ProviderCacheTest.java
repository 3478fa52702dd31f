package app.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The preference path the app's other processes use (PreferencesWrapper over ProviderCache, through
 * KwaiPreferenceProvider), as CurrentUser's "transient" file: what one writes, another opened later reads back
 * under the same names, each write keeping the values written before it, and a removal taking only its own key.
 */
@RunWith(AppTestRunner.class)
public class ProviderCacheTest {
    @Test
    public void valuesWrittenThroughTheProviderAreReadBackByAnotherProcess() {
        SharedPreferences writer = new PreferencesWrapper(KwaiApp.theApp, "transient");
        assertTrue(writer.edit().putLong("token", 1_000L).commit());
        assertTrue(writer.edit().putString("device", "d1").putInt("count", 3).commit());

        SharedPreferences reader = new PreferencesWrapper(KwaiApp.theApp, "transient");
        assertEquals(1_000L, reader.getLong("token", 0));
        assertEquals("d1", reader.getString("device", null));
        assertEquals(3, reader.getInt("count", 0));

        assertTrue(writer.edit().remove("device").commit());
        reader = new PreferencesWrapper(KwaiApp.theApp, "transient");
        assertNull(reader.getString("device", null));
        assertEquals(1_000L, reader.getLong("token", 0));
    }
}
