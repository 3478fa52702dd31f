package com.kuaishou.athena.model.response;

import app.feed.page.PodcastChannel;

import java.io.Serializable;
import java.util.List;

/**
 * Result of an OPML import: the podcasts found, and how many are still being imported.
 */
public class ImportOpmlResponse implements Serializable {
    public List<PodcastChannel> list;

    public int otherImportingCount;
}
