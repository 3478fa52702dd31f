package com.kwai.logger.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Gson model of a fetched configuration: an action listing tasks, each with an id and extra info,
 * and a config of retry, timeout, check and upload size settings. The field initializers act as
 * defaults, since Gson runs the implicit no-argument constructors and leaves a field untouched
 * when its key is absent.
 */
public class ObiwanConfig implements Serializable {

  @SerializedName("action") public Action action;
  @SerializedName("config") public Config config;

  public static class Action implements Serializable {
    /**
     * Defaults to an immutable empty list when "tasks" is absent, so adding to it throws.
     */
    @SerializedName("tasks") public List<Task> taskList = Collections.emptyList();
  }

  public static class Task implements Serializable {
    @SerializedName("taskId") public String taskId;
    @SerializedName("extraInfo") public String extraInfo;
  }

  public static class Config implements Serializable {
    @SerializedName("retryCount") public int retryCount = 3;
    @SerializedName("retryDelay") public int retryDelay = 10;
    @SerializedName("timeout") public int timeout = 500;
    @SerializedName("checkInterval") public int checkInterval = 30;
    /**
     * Unlike the camelCase keys above, this JSON key is snake_case.
     */
    @SerializedName("max_upload_file_size") public int maxUploadFileSize = 50;
  }

}
