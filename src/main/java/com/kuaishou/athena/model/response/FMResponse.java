package com.kuaishou.athena.model.response;

import com.media.app.business.randomplay.model.ChannelInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The FM channels and the one to start with.
 */
public class FMResponse implements Serializable {
    public List<ChannelInfo> list;

    public int defaultIndex;
}
