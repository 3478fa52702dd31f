/*
 * Prepay request carrying a ksCoin amount and a photoId. RewardParamBuilder wraps one RewardParam
 * created in its constructor. Every setter assigns a field on it directly, including the inherited
 * fen, provider, seqId, visitorId and clientTimestamp, and returns the builder so calls chain.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

import java.io.Serializable;

public class RewardParam extends AbstractPrepayParam implements Serializable {
    /**
     * RewardParam has no setter of its own for this field, so apart from direct field access only
     * the builder changes it, and a value never set reads as 0.
     */
    public long ksCoin;
    public long photoId;

    public static RewardParamBuilder newBuilder() {
        return new RewardParamBuilder();
    }

    public long getKsCoin() {
        return this.ksCoin;
    }

    public long getPhotoId() {
        return this.photoId;
    }

    public static class RewardParamBuilder extends BaseParam.Builder<RewardParam> {
        public RewardParamBuilder() {
            super(new RewardParam());
        }

        public RewardParamBuilder setClientTimestamp(long clientTimestamp) {
            ((RewardParam) this.param).clientTimestamp = clientTimestamp;
            return this;
        }

        /**
         * Writes the inherited fen field directly rather than through a setter, unlike the other
         * prepay builders, so no setter logic runs here.
         */
        public RewardParamBuilder setFen(long fen) {
            ((RewardParam) this.param).fen = fen;
            return this;
        }

        public RewardParamBuilder setKsCoin(long ksCoin) {
            ((RewardParam) this.param).ksCoin = ksCoin;
            return this;
        }

        public RewardParamBuilder setPhotoId(long photoId) {
            ((RewardParam) this.param).photoId = photoId;
            return this;
        }

        public RewardParamBuilder setProvider(int provider) {
            ((RewardParam) this.param).provider = provider;
            return this;
        }

        public RewardParamBuilder setSeqId(long seqId) {
            ((RewardParam) this.param).seqId = seqId;
            return this;
        }

        public RewardParamBuilder setVisitorId(long visitorId) {
            ((RewardParam) this.param).visitorId = visitorId;
            return this;
        }
    }
}
