/*
 * Custom Gson deserializer that first parses the whole payload into the configured message class,
 * then patches a missing title or body from the nested push_notification object. For example, with
 * title "" and push_notification {"title":"Hi","body":"x"}, mTitle becomes "Hi", and mBody becomes
 * "x" if it was empty too.
 */
package com.velbeno.drabelia.push.model;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import push.core.PushManager;
import app.util3.JsonHolder;
import app.JsonHelper;

import java.lang.reflect.Type;

public class PushMessageDataDeserializer implements JsonDeserializer<PushMessageData> {
    @Override
    public PushMessageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // The class comes from PushManager's init config, so it must be PushMessageData or a
        // subclass for this assignment to compile.
        PushMessageData data = JsonHolder
                .GSON.fromJson(json, PushManager.getInstance()
                .getInitConfig()
                .getMessageClass());
        if (TextUtils.isEmpty(data.mTitle) || TextUtils.isEmpty(data.mBody)) {
            // The cast assumes the element is a JSON object, and it only runs when title or body
            // is empty.
            JsonObject jsonObject = (JsonObject) json;
            //有时候推送信息是放在"push_notification" 字段 所以我们也要解析出来
            if (data.mPushContent == null && JsonHelper
                    .hasNonNullValue(jsonObject, PushMessageData.PUSH_CONTENT)) {
                data.mPushContent = JsonHolder
                        .GSON.fromJson(JsonHelper
                        .getElementOrNull(jsonObject, PushMessageData.PUSH_CONTENT), PushMessageData.Content.class);
            }
            // Each field is filled on its own, so a non-empty top-level title or body is never
            // overwritten.
            if (null != data.mPushContent && TextUtils.isEmpty(data.mTitle)) {
                data.mTitle = data.mPushContent.mTitle;
            }
            if (null != data.mPushContent && TextUtils.isEmpty(data.mBody)) {
                data.mBody = data.mPushContent.mBody;
            }
        }
        return data;
    }
}
