package com.kuaishou.athena.model.response;

import java.io.Serializable;

/**
 * The short form of a share link.
 */
public class ShortenResponse implements Serializable {
    public String shortenUrl;
}
