package com.kuaishou.common.encryption.model;

/**
 * A payment for coins: how many coins and the coupon used.
 */
public abstract class GiftPrepayParam extends AbstractPrepayParam {
    public long ksCoin;
    public String ksCouponId;

    public long getKsCoin() {
        return ksCoin;
    }

    public void setKsCoin(long ksCoin) {
        this.ksCoin = ksCoin;
    }

    public String getKsCouponId() {
        return ksCouponId;
    }

    public void setKsCouponId(String ksCouponId) {
        this.ksCouponId = ksCouponId;
    }
}
