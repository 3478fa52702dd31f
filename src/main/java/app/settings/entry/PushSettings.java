/*
 * Gson model: push maps to an int status, and syncKsVideo stays true when the JSON leaves it out.
 */
package app.settings.entry;

import com.google.gson.annotations.SerializedName;

public class PushSettings {
    @SerializedName("push")
    public int pushStatus;

    @SerializedName("syncKsVideo")
    public boolean syncKsVideoEnabled = true;
}
