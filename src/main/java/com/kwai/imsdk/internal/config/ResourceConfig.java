package com.kwai.imsdk.internal.config;

import i.o.f.a.c_2;

import java.io.Serializable;

/**
 * Serialized holder of a named config payload; JSON keys come from the annotation values.
 */
public class ResourceConfig implements Serializable {

    @c_2("version")
    public int version;

    @c_2("data")
    public String mData;

    @c_2("name")
    public String mName;

    public static final long serialVersionUID = -2219908234330174901L;
}
