package com.kwai.logger.model;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ObiwanConfig implements Serializable {

  @c_2("action") public Action action;
  @c_2("config") public Config config;

  public static class Action implements Serializable {
    @c_2("tasks") public List<Task> taskList = Collections.emptyList();
  }

  public static class Task implements Serializable {
    @c_2("taskId") public String taskId;
    @c_2("extraInfo") public String extraInfo;
  }

  public static class Config implements Serializable {
    @c_2("retryCount") public int retryCount = 3;
    @c_2("retryDelay") public int retryDelay = 10;
    @c_2("timeout") public int timeout = 500;
    @c_2("checkInterval") public int checkInterval = 30;
    @c_2("max_upload_file_size") public int maxUploadFileSize = 50;
  }

}
