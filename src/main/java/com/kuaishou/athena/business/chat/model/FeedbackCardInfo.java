/*
 * Serializable model of a feedback card, with a type code, title, description and the list of
 * option buttons found under the JSON key "menus".
 */
package com.kuaishou.athena.business.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedbackCardInfo implements Serializable {
    /**
     * 消息类型
     */
    @SerializedName("type")
    public int type;
    /**
     * 标题文字
     */
    @SerializedName("title")
    public String title;
    /**
     * 描述文字
     */
    @SerializedName("desc")
    public String desc;
    /**
     * 选项按钮列表
     */
    @SerializedName("menus")
    public List<Option> options;


    /**
     * One button on the card; sendIm and url are stored independently, so an option may carry
     * both, either or neither.
     */
    public static class Option implements Serializable {
        /**
         * 文字
         */
        @SerializedName("text")
        public String text;
        /**
         * 是否发送IM消息
         */
        @SerializedName("sendIm")
        public boolean sendIm;
        /**
         * url
         */
        @SerializedName("url")
        public String url;

        /**
         * Copies the three arguments as given, so null text or url is stored unchanged.
         */
        public Option(String text, boolean sendIm, String url) {
            this.text = text;
            this.sendIm = sendIm;
            this.url = url;
        }
    }
}
