/*
 * Turns off debug mode in the injection and accessor libraries and installs an AccessorAdapter as
 * the TagStoreProxy store, at app creation in every process.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import com.smile.gifshow.annotation.inject.Injectors;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.bridge.TagStoreProxy;
import app.init.InitTask;
import app.util2.AccessorAdapter;

public class MVPInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        Injectors.mIsDebug = false;
        Accessors.mIsDebug = false;
        TagStoreProxy.setStore(new AccessorAdapter());
    }
}
