package app.push.open;

import com.kuaishou.athena.KwaiApp;
import com.velbeno.retrofit.model.ActionResponse;

import app.main.AppPrefs;
import app.net.RequestHelper;

import com.google.gson.JsonObject;

/**
 * Push preference bits. A set bit means the option is off, and a clear bit means it is on.
 */
public class PushFlagSettings {
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
    public static final int FLAG_4 = 4;

    public int flag;
    public int savedFlags;

    public PushFlagSettings() {
        this.flag = AppPrefs.getPushFlag();
        // This snapshot lets commit() skip the request when nothing changed.
        this.savedFlags = this.flag;
    }

    public void setFlagTwo(boolean z) {
        this.setFlagBit(FLAG_2, z);
    }

    public void setFlagThree(boolean z) {
        this.setFlagBit(FLAG_3, z);
    }

    public void setFlagOne(boolean z) {
        this.setFlagBit(FLAG_1, z);
    }

    /**
     * i is a bit position, not a mask. For example, FLAG_3 turned off sets bit 3, so flag |= 8.
     */
    private void setFlagBit(int i, boolean z) {
        if (z) {
            // Enabling clears the bit. For example, flag 0b1010 with i=1 becomes 0b1000.
            this.flag = (~(1 << i)) & this.flag;
        } else {
            this.flag |= (1 << i);
        }
    }

    public void setFlagFour(boolean z) {
        this.setFlagBit(FLAG_4, z);
    }

    public void setFlagZero(boolean z) {
        if (z) {
            // Bit 0 is the base flag and uses the same inverted rule.
            this.flag &= ~(1 << 0);
        } else {
            this.flag = (1 << 0) | this.flag;
        }
    }

    public int getFlags() {
        return this.flag;
    }

    public boolean isFlagTwoEnabled() {
        return this.isEnabled(FLAG_2);
    }

    /**
     * Sends {"setting":{"push":flag}}. Prefs are updated only when the request succeeds.
     */
    public void commit() {
        // savedFlags is refreshed after sending, so a second call with the same flag is skipped.
        if (this.flag == this.savedFlags) {
            return;
        }
        JsonObject pushSetting = new JsonObject();
        pushSetting.addProperty("push", Integer.valueOf(this.flag));
        JsonObject body = new JsonObject();
        body.add("setting", pushSetting);
        RequestHelper.execute(KwaiApp.getApiService().settingUpdate(body)).subscribe(
                new SettingResultConsumer(this.flag),
                ErrorConsumer.INSTANCE
        );
        this.savedFlags = this.flag;
    }

    public boolean isFlagThreeEnabled() {
        return this.isEnabled(FLAG_3);
    }

    public boolean isFlagOneEnabled() {
        return this.isEnabled(FLAG_1);
    }

    private boolean isEnabled(int i) {
        return (this.flag & (1 << i)) == 0;
    }

    public boolean isFlagFourEnabled() {
        return this.isEnabled(FLAG_4);
    }

    public boolean isBaseFlagEnabled() {
        return (this.flag & 1) == 0;
    }

    public static void onSettingSaved(int i, ActionResponse actionResponse) throws Exception {
        AppPrefs.setPushFlag(i);
    }
}
