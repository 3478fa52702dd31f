/*
 * Holds a prepay request with a data string, three cost amounts and a photoId, on top of what
 * AbstractPrepayParam provides. Fields can be changed two ways: through the plain void setters on
 * the object itself, or through FansTopPrepayParamBuilder. The builder's fluent setters write onto
 * the single instance created in its constructor and return the builder. Both paths touch the same
 * public fields, so whichever write comes last wins.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

public class FansTopPrepayParam extends AbstractPrepayParam {
    /**
     * Left null unless set through setData or the builder, and nothing here checks it.
     */
    public String data;
    public long exploreCostFen;
    public long followCostFen;
    public long nearbyCostFen;
    public long photoId;

    public static FansTopPrepayParamBuilder newBuilder() {
        return new FansTopPrepayParamBuilder();
    }

    public String getData() {
        return this.data;
    }

    public long getExploreCostFen() {
        return this.exploreCostFen;
    }

    public long getFollowCostFen() {
        return this.followCostFen;
    }

    public long getNearbyCostFen() {
        return this.nearbyCostFen;
    }

    public long getPhotoId() {
        return this.photoId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExploreCostFen(long exploreCostFen) {
        this.exploreCostFen = exploreCostFen;
    }

    public void setFollowCostFen(long followCostFen) {
        this.followCostFen = followCostFen;
    }

    public void setNearbyCostFen(long nearbyCostFen) {
        this.nearbyCostFen = nearbyCostFen;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    /**
     * Each setter casts this.param to FansTopPrepayParam to reach the subclass fields. The
     * instance it casts is the FansTopPrepayParam created in this constructor.
     */
    public static class FansTopPrepayParamBuilder extends BaseParam.Builder<FansTopPrepayParam> {
        public FansTopPrepayParamBuilder() {
            super(new FansTopPrepayParam());
        }

        public FansTopPrepayParamBuilder setClientTimestamp(long clientTimestamp) {
            ((FansTopPrepayParam) this.param).clientTimestamp = clientTimestamp;
            return this;
        }

        public FansTopPrepayParamBuilder setData(String data) {
            ((FansTopPrepayParam) this.param).data = data;
            return this;
        }

        public FansTopPrepayParamBuilder setExploreCostFen(long exploreCostFen) {
            ((FansTopPrepayParam) this.param).exploreCostFen = exploreCostFen;
            return this;
        }

        /**
         * Unlike the other setters here, fen is written through the param's inherited setFen
         * method rather than a field, so any logic in that method applies.
         */
        public FansTopPrepayParamBuilder setFen(long fen) {
            ((FansTopPrepayParam) this.param).setFen(fen);
            return this;
        }

        public FansTopPrepayParamBuilder setFollowCostFen(long followCostFen) {
            ((FansTopPrepayParam) this.param).followCostFen = followCostFen;
            return this;
        }

        public FansTopPrepayParamBuilder setNearbyCostFen(long nearbyCostFen) {
            ((FansTopPrepayParam) this.param).nearbyCostFen = nearbyCostFen;
            return this;
        }

        public FansTopPrepayParamBuilder setPhotoId(long photoId) {
            ((FansTopPrepayParam) this.param).photoId = photoId;
            return this;
        }

        /**
         * provider, like seqId, visitorId and clientTimestamp, is an inherited field assigned with
         * no range check, and it stays 0 if never set.
         */
        public FansTopPrepayParamBuilder setProvider(int provider) {
            ((FansTopPrepayParam) this.param).provider = provider;
            return this;
        }

        public FansTopPrepayParamBuilder setSeqId(long seqId) {
            ((FansTopPrepayParam) this.param).seqId = seqId;
            return this;
        }

        public FansTopPrepayParamBuilder setVisitorId(long visitorId) {
            ((FansTopPrepayParam) this.param).visitorId = visitorId;
            return this;
        }
    }
}
