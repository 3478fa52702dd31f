/*
 * Extends GiftPrepayParam with a batchOrderId string. InternalPrepayParamBuilder creates one
 * InternalPrepayParam in its constructor, and each fluent setter writes onto it and returns the
 * builder for chaining. batchOrderId, fen, ksCoin and ksCouponId go through setter methods on the
 * param, while provider, seqId, visitorId and clientTimestamp are assigned to fields directly.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

public class InternalPrepayParam extends GiftPrepayParam {
    /**
     * Null until set by setBatchOrderId, either on the object or through the builder.
     */
    public String batchOrderId;

    public static InternalPrepayParamBuilder newBuilder() {
        return new InternalPrepayParamBuilder();
    }

    public String getBatchOrderId() {
        return this.batchOrderId;
    }

    public void setBatchOrderId(String batchOrderId) {
        this.batchOrderId = batchOrderId;
    }

    public static class InternalPrepayParamBuilder extends BaseParam.Builder<InternalPrepayParam> {
        public InternalPrepayParamBuilder() {
            super(new InternalPrepayParam());
        }

        public InternalPrepayParamBuilder setClientTimestamp(long clientTimestamp) {
            ((InternalPrepayParam) this.param).clientTimestamp = clientTimestamp;
            return this;
        }

        public InternalPrepayParamBuilder setVisitorId(long visitorId) {
            ((InternalPrepayParam) this.param).visitorId = visitorId;
            return this;
        }

        /**
         * Routes through setBatchOrderId so that the builder and direct callers share one write
         * path.
         */
        public InternalPrepayParamBuilder setBatchOrderId(String batchOrderId) {
            ((InternalPrepayParam) this.param).setBatchOrderId(batchOrderId);
            return this;
        }

        public InternalPrepayParamBuilder setFen(long fen) {
            ((InternalPrepayParam) this.param).setFen(fen);
            return this;
        }

        /**
         * setKsCoin and setKsCouponId come from the parent class, and how they handle the value is
         * defined there.
         */
        public InternalPrepayParamBuilder setKsCoin(long ksCoin) {
            ((InternalPrepayParam) this.param).setKsCoin(ksCoin);
            return this;
        }

        public InternalPrepayParamBuilder setKsCouponId(String ksCouponId) {
            ((InternalPrepayParam) this.param).setKsCouponId(ksCouponId);
            return this;
        }

        public InternalPrepayParamBuilder setProvider(int provider) {
            ((InternalPrepayParam) this.param).provider = provider;
            return this;
        }

        public InternalPrepayParamBuilder setSeqId(long seqId) {
            ((InternalPrepayParam) this.param).seqId = seqId;
            return this;
        }
    }
}
