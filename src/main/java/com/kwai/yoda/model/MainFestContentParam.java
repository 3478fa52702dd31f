package com.kwai.yoda.model;

import androidx.annotation.RestrictTo;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.Map;

/**
 * Use is limited to the library group. The serialVersionUID below must stay fixed for stored
 * instances to load.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainFestContentParam implements Serializable {

    public static final long serialVersionUID = -1577890956897677260L;

    @c_2("Status")
    public int mStatus;

    @c_2("Content-Encoding")
    public String mContentEncoding;

    @c_2("Content-Type")
    public String mContentType;

    @c_2("headers")
    public Map<String, String> mHeaderMap;
}
