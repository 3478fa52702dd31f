/*
 * Refreshes the locally stored FM channel list on each main-process start. Once the app becomes
 * idle, it deletes every stored channel and then fetches the channel list from the API. It
 * converts each ChannelInfo to an entity, saves the server's default index in AppPrefs and inserts
 * the entities. Failures in the delete or the fetch are logged.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.util.Log;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.response.FMResponse;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.db.migration.entity.FmChannelEntity;
import com.media.app.business.randomplay.repository.ChannelRepository;
import com.media.app.business.randomplay.model.ChannelInfo;
import app.init.InitTask;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FMInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }

        // The work is deferred to idle time and runs only in processes where isMainProcess() is
        // true.
        runWhenIdle(new Runnable() {
            @Override
            public void run() {
                // Deletion comes first. The Integer it emits is not used; flatMapObservable starts
                // the fetch only after deletion succeeds.
                ChannelRepository.deleteAll()
                        .flatMapObservable(new Function<Integer, ObservableSource<FMResponse>>() {
                            @Override
                            public ObservableSource<FMResponse> apply(@NonNull Integer integer) throws Exception {
                                // The raw API response goes through StringUtils2.mapResponse
                                // before it reaches the consumer.
                                return StringUtils2.mapResponse(KwaiApp.getApiService().getFmChannelList());
                            }
                        })
                        .subscribe(new Consumer<FMResponse>() {
                            @Override
                            public void accept(FMResponse response) throws Exception {
                                // An empty list returns here after the old channels were already
                                // deleted, so the table stays empty and the saved index is
                                // unchanged.
                                if (CollectionUtils.isEmpty(response.list)) {
                                    return;
                                }
                                List<FmChannelEntity> list = new ArrayList<>(response.list.size());
                                for (ChannelInfo fmChannel : response.list) {
                                    list.add(ChannelRepository.toChannelEntity(fmChannel));
                                }
                                // The default index is saved before the insert runs, because
                                // insertChannels is only subscribed to, not awaited.
                                AppPrefs.setLastFmChannelIndex(response.defaultIndex);
                                ChannelRepository.insertChannels(list).subscribe();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors from the delete, the request or mapResponse end here and
                                // are only logged.
                                SpaceShipLog.e("FMInitModule", Log.getStackTraceString(throwable));
                            }
                        });
            }
        });
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        // Returns true for InitTask's privacy-agreement check.
        return true;
    }
}
