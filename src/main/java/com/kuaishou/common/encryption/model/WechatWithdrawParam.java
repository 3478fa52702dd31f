/*
 * Withdrawal request that adds an openId to AbstractWithdrawParam. WechatWithdrawParamBuilder
 * fills one WechatWithdrawParam created in its constructor, and each setter returns the builder.
 * fen and xZuan go through inherited setter methods, while openId, seqId, visitorId and
 * clientTimestamp are plain field writes.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.AbstractWithdrawParam;
import common.encryption.param.model.base.BaseParam;

import java.io.Serializable;

public class WechatWithdrawParam extends AbstractWithdrawParam implements Serializable {
    /**
     * Has a getter but no setter on the object, so outside the builder it can only be changed by
     * assigning the public field.
     */
    public String openId;

    public static WechatWithdrawParamBuilder newBuilder() {
        return new WechatWithdrawParamBuilder();
    }

    public String getOpenId() {
        return this.openId;
    }

    public static class WechatWithdrawParamBuilder extends BaseParam.Builder<WechatWithdrawParam> {
        public WechatWithdrawParamBuilder() {
            super(new WechatWithdrawParam());
        }

        public WechatWithdrawParamBuilder setClientTimestamp(long clientTimestamp) {
            ((WechatWithdrawParam) this.param).clientTimestamp = clientTimestamp;
            return this;
        }

        public WechatWithdrawParamBuilder setVisitorId(long visitorId) {
            ((WechatWithdrawParam) this.param).visitorId = visitorId;
            return this;
        }

        public WechatWithdrawParamBuilder setFen(long fen) {
            ((WechatWithdrawParam) this.param).setFen(fen);
            return this;
        }

        public WechatWithdrawParamBuilder setOpenId(String openId) {
            ((WechatWithdrawParam) this.param).openId = openId;
            return this;
        }

        public WechatWithdrawParamBuilder setSeqId(long seqId) {
            ((WechatWithdrawParam) this.param).seqId = seqId;
            return this;
        }

        /**
         * xZuan is not declared here, and the inherited setXZuan stores it.
         */
        public WechatWithdrawParamBuilder setXZuan(long xZuan) {
            ((WechatWithdrawParam) this.param).setXZuan(xZuan);
            return this;
        }
    }
}
