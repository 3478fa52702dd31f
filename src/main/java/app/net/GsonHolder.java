package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kuaishou.athena.business.chat.model.CustomMsgModel;

import app.chat.message.model.CustomMsgDeserializer;
import app.feed.jsbridge.StringMapDeserializer;
import app.net.adapter.BooleanAdapterFactory;
import app.net.adapter.NullStringAdapterFactory;
import app.podcast.model.FeedItem;
import i.t.e.k.json.ResultDeserializer;

import app.net.response.ApiResponse;
import app.net.response.ApiResponseDeserializer;
import app.net.response.ApiResponseSerializer;

import java.util.Map;

/**
 * Shared Gson instances. Builders that register two adapters for ApiResponse use the later one
 * first, so ApiResponseDeserializer takes precedence for ApiResponse in both gsonFull and gsonSync.
 */
public final class GsonHolder {

  /**
   * 普通Gson
   */
  public static final Gson gsonPlain = new GsonBuilder()
      .disableHtmlEscaping()
      .registerTypeAdapterFactory(new NullStringAdapterFactory())
      .serializeSpecialFloatingPointValues()
      .disableHtmlEscaping()
      .create();

    /**
     * 序列化和反序列化全功能Gson
     */
    public static final Gson gsonFull = new GsonBuilder()
        .registerTypeAdapter(ApiResponse.class, new ApiResponseSerializer())
        .registerTypeAdapter(ApiResponse.class, new ApiResponseDeserializer())
        .registerTypeAdapter(CustomMsgModel.class, new CustomMsgDeserializer())
        .registerTypeAdapter(FeedItem.class, new ResultDeserializer())
        .registerTypeAdapterFactory(new BooleanAdapterFactory())
        .registerTypeAdapterFactory(new NullStringAdapterFactory())
        .disableHtmlEscaping()
        .serializeSpecialFloatingPointValues()
        .setExclusionStrategies(new SyncExclusionStrategy())
        .create();

    /**
     * 跳过AutoSyncHelper的Gson
     */
    public static final Gson gsonSync = new GsonBuilder()
        .registerTypeAdapter(ApiResponse.class, new ApiResponseSerializer())
        .registerTypeAdapter(ApiResponse.class, new ApiResponseDeserializer())
        .registerTypeAdapterFactory(new BooleanAdapterFactory())
        .registerTypeAdapterFactory(new NullStringAdapterFactory())
        .disableHtmlEscaping()
        .serializeSpecialFloatingPointValues()
        .setExclusionStrategies(new SyncExclusionStrategyAlt())
        .create();

    /**
     * 处理map类型数据的Gson
     */
    public static final Gson gsonMap = new GsonBuilder()
            .registerTypeAdapter(Map.class, new StringMapDeserializer())
            .create();

}
