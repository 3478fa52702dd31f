/*
 * Gson-mapped record of one user action: an action type from the ACTION_ constants, the item id
 * and passback string, the action timestamp, a duration, the item type and an extension string.
 */
package app.podcast.model;

import com.google.gson.annotations.SerializedName;

public class LogInfo {

    public final static String TAG = "LogInfo";

    public final static String ACTION_CLICK = "CLICK";
    public final static String ACTION_PLAY = "PLAY";
    public final static String ACTION_ADD_PLAYLIST = "ADD_PLAYLIST";
    public final static String ACTION_REMOVE_PLAYLIST = "REMOVE_PLAYLIST";
    public final static String ACTION_SHARE = "SHARE";
    public final static String ACTION_CLIENT_KILL = "CLIENT_KILL";

    /**
     * Holds a fixed app name by default; Gson writes it on serialisation and keeps it when the key
     * is absent on read.
     */
    @SerializedName("appName")
    public String appName = "kayak";

    @SerializedName("actionType")
    public String mAction;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("passbackParam")
    public String passbackParam;

    @SerializedName("actionTs")
    public long actionTs;

    @SerializedName("duration")
    public long mDuration;

    /**
     * This JSON key uses snake case, unlike the camel-case keys around it.
     */
    @SerializedName("item_type")
    public int itemType;

    @SerializedName("extendFields")
    public String extendFields;

    /**
     * With no SerializedName, Gson's default naming maps this under its own field name; toString
     * still prints it.
     */
    public int playedType;

    @Override
    public String toString() {
        // Labels use an m prefix that most of the field names lack.
        return "LogInfo{" +
                "mAppName='" + appName + '\'' +
                ", mAction='" + mAction + '\'' +
                ", mItemId='" + itemId + '\'' +
                ", mPassbackParam='" + passbackParam + '\'' +
                ", mActionTs=" + actionTs +
                ", mDuration=" + mDuration +
                ", mItemType=" + itemType +
                ", mExtendFields='" + extendFields + '\'' +
                ", mPlayedType=" + playedType +
                '}';
    }
}
