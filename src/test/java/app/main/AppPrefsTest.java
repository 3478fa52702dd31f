package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.TokenInfo;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * The app's preferences (AppPrefs on the file PreferenceInitModule gives it): a value kept as JSON is read back as
 * it was saved, and a per-user value is kept apart for each signed-in user.
 */
@RunWith(AppTestRunner.class)
public class AppPrefsTest {
    @Test
    public void aMapSavedAsJsonIsReadBackUnderItsName() {
        Type type = new TypeToken<HashMap<String, Boolean>>() {}.getType();
        assertNull(AppPrefs.getRedDotChannels(type)); // never saved
        HashMap<String, Boolean> dots = new HashMap<>();
        dots.put("Technology", true);
        dots.put("History", false);
        AppPrefs.setRedDotChannels(dots);
        assertEquals(dots, AppPrefs.getRedDotChannels(type));
    }

    @Test
    public void aPerUserValueBelongsToTheUserWhoSavedIt() {
        signIn("1002");
        AppPrefs.setLastInstalledBankShortcutTime(1_000L);
        signIn("1003");
        assertEquals(0L, AppPrefs.getLastInstalledBankShortcutTime());
        AppPrefs.setLastInstalledBankShortcutTime(2_000L);
        signIn("1002");
        assertEquals(1_000L, AppPrefs.getLastInstalledBankShortcutTime());
    }

    /** Keeps this user's session as the login does (LoginValidator.saveToken). */
    private static void signIn(String userId) {
        TokenInfo token = new TokenInfo();
        token.userId = userId;
        token.token = "session-" + userId;
        KwaiApp.ME.saveToken(token);
    }
}
