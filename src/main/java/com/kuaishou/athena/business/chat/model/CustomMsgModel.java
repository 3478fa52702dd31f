/*
 * Generic envelope for a custom chat message: an int type code plus a payload whose class is fixed
 * by the type parameter T.
 */
package com.kuaishou.athena.business.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMsgModel<T> implements Serializable {
    public static final int TYPE_FEEDBACK_CARD = 10002;

    /**
     * 不支持的消息类型
     */
    public static final int NOT_SUPPORT = -10000;
    /**
     * 消息类型
     */
    @SerializedName("type")
    public int type;
    /**
     * 消息体
     */
    @SerializedName("data")
    public T data;
}
