package com.kuaishou.athena.model.response;

import i.t.e.c.i.model.PodcastItem;

import java.io.Serializable;
import java.util.List;

/**
 * Result of an OPML import: the podcasts found, and how many are still being imported.
 */
public class ImportOpmlResponse implements Serializable {
    public List<PodcastItem> list;

    public int otherImportingCount;
}
