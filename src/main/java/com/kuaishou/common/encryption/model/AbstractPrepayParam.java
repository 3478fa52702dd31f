package com.kuaishou.common.encryption.model;

import common.encryption.param.model.base.BaseParam;

/**
 * A payment before an order: amount in fen and the pay provider.
 */
public abstract class AbstractPrepayParam extends BaseParam {
    public long fen;
    public int provider;

    public long getFen() {
        return fen;
    }

    public void setFen(long fen) {
        this.fen = fen;
    }

    public int getProvider() {
        return provider;
    }
}
