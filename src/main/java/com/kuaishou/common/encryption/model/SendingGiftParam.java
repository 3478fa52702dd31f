/*
 * Describes one gift send: gift id, count, live stream id and a combo key, along with the
 * inherited clientTimestamp, visitorId and seqId. SendingGiftParamBuilder fills a single instance
 * created in its constructor. toJson then turns the filled object into a JSON string with Gson.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;
import com.google.gson.Gson;

import java.io.Serializable;

public class SendingGiftParam extends BaseParam implements Serializable {
    public String comboKey;
    public int count;
    public int giftId;
    public String liveStreamId;

    public SendingGiftParam() {}

    public static SendingGiftParamBuilder newBuilder() {
        return new SendingGiftParamBuilder();
    }

    public String getComboKey() {
        return this.comboKey;
    }

    public int getCount() {
        return this.count;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public String getLiveStreamId() {
        return this.liveStreamId;
    }

    /**
     * Gson serializes every non-transient field by reflection, including those inherited from
     * BaseParam. With Gson's default settings, null fields such as an unset comboKey are left out
     * of the output, while an unset count or giftId appears as 0.
     */
    @Override
    public String toJson() {
        // A new Gson is created on each call. The Object overload serializes by the runtime class,
        // so a subclass's extra fields would also be written.
        return new Gson().toJson((Object) this);
    }

    public static class SendingGiftParamBuilder extends BaseParam.Builder<SendingGiftParam> {
        public SendingGiftParamBuilder() {
            super(new SendingGiftParam());
        }

        public SendingGiftParamBuilder setComboKey(String comboKey) {
            ((SendingGiftParam) this.param).comboKey = comboKey;
            return this;
        }

        public SendingGiftParamBuilder setClientTimestamp(long clientTimestamp) {
            ((SendingGiftParam) this.param).clientTimestamp = clientTimestamp;
            return this;
        }

        public SendingGiftParamBuilder setVisitorId(long visitorId) {
            ((SendingGiftParam) this.param).visitorId = visitorId;
            return this;
        }

        public SendingGiftParamBuilder setCount(int count) {
            ((SendingGiftParam) this.param).count = count;
            return this;
        }

        public SendingGiftParamBuilder setGiftId(int giftId) {
            ((SendingGiftParam) this.param).giftId = giftId;
            return this;
        }

        public SendingGiftParamBuilder setLiveStreamId(String liveStreamId) {
            ((SendingGiftParam) this.param).liveStreamId = liveStreamId;
            return this;
        }

        public SendingGiftParamBuilder setSeqId(long seqId) {
            ((SendingGiftParam) this.param).seqId = seqId;
            return this;
        }
    }
}
