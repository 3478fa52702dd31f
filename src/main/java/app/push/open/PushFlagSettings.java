/*
 * Edits the push-notification bit field cached in AppPrefs, where a set bit means that option is
 * off. The constructor copies the stored value into both fields. flag is changed by the setters,
 * and savedFlags records the last value read or sent. commit posts flag under setting.push only
 * when the two differ, and SettingResultConsumer writes it back to AppPrefs once the request
 * succeeds.
 */
package app.push.open;

import com.kuaishou.athena.KwaiApp;
import com.velbeno.retrofit.model.ActionResponse;

import app.main.AppPrefs;
import app.net.RequestHelper;

import com.google.gson.JsonObject;

public class PushFlagSettings {
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
    public static final int FLAG_4 = 4;

    public int flag;
    /**
     * Baseline that commit compares flag against to skip requests that would change nothing.
     */
    public int savedFlags;

    public PushFlagSettings() {
        this.flag = AppPrefs.getPushFlag();
        this.savedFlags = this.flag;
    }

    public void setFlagTwo(boolean enabled) {
        this.setFlagBit(FLAG_2, enabled);
    }

    public void setFlagThree(boolean enabled) {
        this.setFlagBit(FLAG_3, enabled);
    }

    public void setFlagOne(boolean enabled) {
        this.setFlagBit(FLAG_1, enabled);
    }

    /**
     * bit is a position, not a mask. For example, FLAG_3 turned off sets bit 3, so flag |= 8.
     */
    private void setFlagBit(int bit, boolean enabled) {
        if (enabled) {
            // Enabling clears the bit. For example, flag 0b1010 with bit=1 becomes 0b1000.
            this.flag = (~(1 << bit)) & this.flag;
        } else {
            this.flag |= (1 << bit);
        }
    }

    public void setFlagFour(boolean enabled) {
        this.setFlagBit(FLAG_4, enabled);
    }

    /**
     * Bit 0 follows the same clear-to-enable rule inline, so setFlagZero(false) on a flag of 0
     * gives 1.
     */
    public void setFlagZero(boolean enabled) {
        if (enabled) {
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

    public void commit() {
        // savedFlags is refreshed after sending, so a second call with the same flag is skipped.
        if (this.flag == this.savedFlags) {
            return;
        }
        JsonObject pushSetting = new JsonObject();
        pushSetting.addProperty("push", Integer.valueOf(this.flag));
        JsonObject body = new JsonObject();
        body.add("setting", pushSetting);
        // On success the sent value is stored in AppPrefs through SettingResultConsumer; on
        // failure the error is only shown.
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

    private boolean isEnabled(int bit) {
        // A zero bit means enabled; for example, a flag of 4 has bit 2 set, so isFlagTwoEnabled
        // returns false.
        return (this.flag & (1 << bit)) == 0;
    }

    public boolean isFlagFourEnabled() {
        return this.isEnabled(FLAG_4);
    }

    public boolean isBaseFlagEnabled() {
        return (this.flag & 1) == 0;
    }

    public static void onSettingSaved(int pushFlag, ActionResponse actionResponse) throws Exception {
        AppPrefs.setPushFlag(pushFlag);
    }
}
