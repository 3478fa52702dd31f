/*
 * Gson-mapped import result: the "taskId" string and the "podcasts" JSON list read as PodcastItem
 * objects.
 */
package com.kuaishou.athena.business.import_result;

import com.google.gson.annotations.SerializedName;

import i.t.e.c.i.model.PodcastItem;

import java.io.Serializable;
import java.util.List;

public class ImportResultInfo implements Serializable {

  @SerializedName("taskId")
  public String taskId;

  @SerializedName("podcasts")
  public List<PodcastItem> podCasterList;
}
