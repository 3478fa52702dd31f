package com.kwai.chat.kwailink.session;

import com.kwai.chat.kwailink.data.JSONable;

import java.util.List;

/**
 * The servers the server named as best for this client, with the time they were received.
 */
public class OptimumServerData extends ServerData implements JSONable {

    public static final String KEY = "optimumServers";

    public OptimumServerData() {
        super(KEY);
    }

    public OptimumServerData(String jsonString) {
        super(KEY);
        parseJSONString(jsonString);
    }

    public List<ServerProfile> getOptimumServers() {
        return mServers;
    }

    public void setOptimumServers(List<ServerProfile> servers) {
        mServers = servers;
    }
}
