package com.kwai.logger.http;

import i.o.f.a.c_2;

import java.io.Serializable;

public class LogStartResponse implements Serializable {

    @c_2("allow")
    public boolean allow;
}
