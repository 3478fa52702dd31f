/*
 * Binding request holding an access token, a refresh token and an expiry in seconds, plus an
 * openId stored by the parent BaseBindParam. WechatBindParamBuilder wraps a single WechatBindParam
 * made in its constructor. Its setters assign fields directly, except setOpenId, which calls the
 * inherited setter because openId is not declared here. Each setter returns the builder, and a
 * repeated call overwrites the earlier value.
 */
package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

public class WechatBindParam extends BaseBindParam {
    public String accessToken;
    /**
     * Stored exactly as given, and nothing here turns it into an absolute time, so 0 remains if it
     * is never set.
     */
    public long expiresInSeconds;
    public String refreshToken;

    public static WechatBindParamBuilder newBuilder() {
        return new WechatBindParamBuilder();
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public long getExpiresInSeconds() {
        return this.expiresInSeconds;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public static class WechatBindParamBuilder extends BaseParam.Builder<WechatBindParam> {
        public WechatBindParamBuilder() {
            super(new WechatBindParam());
        }

        public WechatBindParamBuilder setAccessToken(String accessToken) {
            ((WechatBindParam) this.param).accessToken = accessToken;
            return this;
        }

        public WechatBindParamBuilder setClientTimestamp(long clientTimestamp) {
            ((WechatBindParam) this.param).clientTimestamp = clientTimestamp;
            return this;
        }

        public WechatBindParamBuilder setExpiresInSeconds(long expiresInSeconds) {
            ((WechatBindParam) this.param).expiresInSeconds = expiresInSeconds;
            return this;
        }

        /**
         * openId lives in the parent class, so the builder reaches it through setOpenId.
         */
        public WechatBindParamBuilder setOpenId(String openId) {
            ((WechatBindParam) this.param).setOpenId(openId);
            return this;
        }

        public WechatBindParamBuilder setRefreshToken(String refreshToken) {
            ((WechatBindParam) this.param).refreshToken = refreshToken;
            return this;
        }

        public WechatBindParamBuilder setSeqId(long seqId) {
            ((WechatBindParam) this.param).seqId = seqId;
            return this;
        }

        public WechatBindParamBuilder setVisitorId(long visitorId) {
            ((WechatBindParam) this.param).visitorId = visitorId;
            return this;
        }
    }
}
