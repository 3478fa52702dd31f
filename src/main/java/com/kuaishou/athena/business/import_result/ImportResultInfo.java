package com.kuaishou.athena.business.import_result;

import com.google.gson.annotations.SerializedName;

import com.app.core.feature.podcast.model.PodCasterInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model whose fields map to the JSON keys taskId and podcasts.
 */
public class ImportResultInfo implements Serializable {

  @SerializedName("taskId")
  public String taskId;

  @SerializedName("podcasts")
  public List<PodCasterInfo> podCasterList;
}
