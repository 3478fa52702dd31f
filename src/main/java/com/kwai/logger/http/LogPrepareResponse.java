package com.kwai.logger.http;

import i.o.f.a.c_2;

import java.io.Serializable;

public class LogPrepareResponse implements Serializable {

    @c_2("taskId")
    public String taskId;

}
