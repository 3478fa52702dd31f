package app.feed.jsbridge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The player part of the page bridge: the parameters of a page's runPlayerCommand call. */
public class PlayerJsBridge {

    /**
     * What the command acts on: the episode to play (id, audio url, title, cover, author), a
     * position in milliseconds, and the mute and loop switches.
     */
    public static class PlayerCmdParameters implements Serializable {
        @SerializedName("itemId")
        public String itemId;
        @SerializedName("url")
        public String url;
        @SerializedName("title")
        public String title;
        @SerializedName("cover")
        public String cover;
        @SerializedName("podcaster")
        public String podcaster;
        @SerializedName("position")
        public long position;
        @SerializedName("autoPlay")
        public boolean autoPlay = true;
        @SerializedName("mute")
        public boolean mute;
        @SerializedName("loop")
        public boolean loop;

        @Override
        public String toString() {
            return "PlayerCmdParameters{itemId='" + itemId + "', url='" + url + "', position=" + position
                    + ", autoPlay=" + autoPlay + ", mute=" + mute + ", loop=" + loop + '}';
        }
    }
}
