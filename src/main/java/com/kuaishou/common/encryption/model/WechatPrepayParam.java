/*
 * Prepay request that adds an openId to GiftPrepayParam. WechatPrepayParamBuilder keeps one
 * WechatPrepayParam made in its constructor. fen, ksCoin, ksCouponId and openId are written
 * through setter methods on it, while provider, seqId, visitorId and clientTimestamp are assigned
 * as fields. Every setter returns the builder for chaining.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

public class WechatPrepayParam extends GiftPrepayParam {
    /**
     * Null unless set; the object's own setOpenId and the builder's setOpenId both end up writing
     * this field.
     */
    public String openId;

    public static WechatPrepayParamBuilder newBuilder() {
        return new WechatPrepayParamBuilder();
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public static class WechatPrepayParamBuilder extends BaseParam.Builder<WechatPrepayParam> {
        public WechatPrepayParamBuilder() {
            super(new WechatPrepayParam());
        }

        public WechatPrepayParamBuilder setClientTimestamp(long clientTimestamp) {
            ((WechatPrepayParam) this.param).clientTimestamp = clientTimestamp;
            return this;
        }

        public WechatPrepayParamBuilder setVisitorId(long visitorId) {
            ((WechatPrepayParam) this.param).visitorId = visitorId;
            return this;
        }

        /**
         * fen, ksCoin and ksCouponId are inherited and set through the parent's setter methods, so
         * whatever those setters do applies here too.
         */
        public WechatPrepayParamBuilder setFen(long fen) {
            ((WechatPrepayParam) this.param).setFen(fen);
            return this;
        }

        public WechatPrepayParamBuilder setKsCoin(long ksCoin) {
            ((WechatPrepayParam) this.param).setKsCoin(ksCoin);
            return this;
        }

        public WechatPrepayParamBuilder setKsCouponId(String ksCouponId) {
            ((WechatPrepayParam) this.param).setKsCouponId(ksCouponId);
            return this;
        }

        public WechatPrepayParamBuilder setOpenId(String openId) {
            ((WechatPrepayParam) this.param).setOpenId(openId);
            return this;
        }

        public WechatPrepayParamBuilder setProvider(int provider) {
            ((WechatPrepayParam) this.param).provider = provider;
            return this;
        }

        public WechatPrepayParamBuilder setSeqId(long seqId) {
            ((WechatPrepayParam) this.param).seqId = seqId;
            return this;
        }
    }
}
