package com.kwai.chat.kwailink.session;

import com.kwai.chat.kwailink.data.JSONable;

import java.util.List;

/**
 * The servers this client was recently connected to, with the time they were recorded.
 */
public class RecentlyServerData extends ServerData implements JSONable {

    public static final String KEY = "recentlyServers";

    public RecentlyServerData() {
        super(KEY);
    }

    public RecentlyServerData(String jsonString) {
        super(KEY);
        parseJSONString(jsonString);
    }

    public List<ServerProfile> getRecentlyServers() {
        return mServers;
    }

    public void setRecentlyServers(List<ServerProfile> servers) {
        mServers = servers;
    }
}
