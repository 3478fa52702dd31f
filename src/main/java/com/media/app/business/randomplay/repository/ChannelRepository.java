/*
 * Static helpers for the app database's channel table. Insert, delete-all and load each return an
 * RxJava Single subscribed on the ASYNC scheduler, and toChannelEntity maps a ChannelInfo to an
 * FmChannelEntity row.
 */
package com.media.app.business.randomplay.repository;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.log2.SpaceShipLog;
import app.db.migration.entity.FmChannelEntity;
import com.media.app.business.randomplay.model.ChannelInfo;
import app.thread.AppSchedulers;

import java.util.List;

import io.reactivex.Single;

public class ChannelRepository {

    public static Single<List<Long>> insertChannels(List<FmChannelEntity> channels) {
        SpaceShipLog.e("database", "insertChannelList  size: " + channels.size());
        // The log runs at once on the calling thread; the insert itself runs only on subscription.
        return AppDatabase.getInstance(KwaiApp.theApp).fmChannelDao().insertAll(channels.toArray(new FmChannelEntity[0])).subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<Integer> deleteAll() {
        return AppDatabase.getInstance(KwaiApp.theApp).fmChannelDao().delete().subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<List<FmChannelEntity>> loadChannels() {
        return AppDatabase.getInstance(KwaiApp.theApp).fmChannelDao().getAll().subscribeOn(AppSchedulers.ASYNC);
    }

    public static FmChannelEntity toChannelEntity(ChannelInfo channelInfo) {
        FmChannelEntity channelEntity = new FmChannelEntity();
        channelEntity.channel = channelInfo.channel;
        // A missing icon leaves the entity's icon field at its default.
        if(channelInfo.channelIcon!=null) {
            channelEntity.icon = channelInfo.channelIcon.mUrl;
        }
        channelEntity.episodesCnt = channelInfo.episodesCount;
        return channelEntity;
    }

    public static class ChannelIndexHolder {
        //默认为-1
        public static int defaultIndex = -1;
    }
}
