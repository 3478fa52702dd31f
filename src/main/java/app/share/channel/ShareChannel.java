package app.share.channel;

import android.content.Context;

import androidx.annotation.DrawableRes;

/**
 * One place a share can go (WeChat session, WeChat timeline, Weibo, ...): its icon, name and identity,
 * whether it can be used here, and how it sends a {@link ShareContent}.
 */
public abstract class ShareChannel {

    public abstract void share(Context context, ShareContent shareParams);

    /** True when the channel's app or SDK is there to take the share. */
    public abstract boolean isAvailable();

    @DrawableRes
    public abstract int getIcon();

    /** One of {@link ShareChannelIds}. */
    public abstract String getIdentity();

    public abstract String getName(Context context);
}
