package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

/**
 * Binding of a third-party account: its open id.
 */
public abstract class BaseBindParam extends BaseParam {
    public String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
