/*
 * Carries an xZuan amount plus the clientTimestamp, visitorId and seqId fields inherited from
 * BaseParam. ExchangeParamBuilder hands one new ExchangeParam to the BaseParam.Builder
 * constructor, and each setter writes its value straight onto that instance. Any field never set
 * keeps its Java default of 0.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

import java.io.Serializable;

public class ExchangeParam extends BaseParam implements Serializable {
    public long xZuan;

    public ExchangeParam() {}

    public static ExchangeParamBuilder newBuilder() {
        return new ExchangeParamBuilder();
    }

    public long getxZuan() {
        return this.xZuan;
    }

    public static class ExchangeParamBuilder extends BaseParam.Builder<ExchangeParam> {
        public ExchangeParamBuilder() {
            super(new ExchangeParam());
        }

        /**
         * Returns the builder so calls chain, and calling it twice keeps the last value.
         */
        public ExchangeParamBuilder setXZuan(long xZuan) {
            this.param.xZuan = xZuan;
            return this;
        }

        public ExchangeParamBuilder setClientTimestamp(long clientTimestamp) {
            this.param.clientTimestamp = clientTimestamp;
            return this;
        }

        public ExchangeParamBuilder setVisitorId(long visitorId) {
            this.param.visitorId = visitorId;
            return this;
        }

        public ExchangeParamBuilder setSeqId(long seqId) {
            this.param.seqId = seqId;
            return this;
        }
    }
}
