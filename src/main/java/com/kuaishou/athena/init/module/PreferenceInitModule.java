package com.kuaishou.athena.init.module;

import android.content.Context;

import com.google.gson.Gson;
import com.kuaishou.athena.KwaiApp;

import app.init.InitTask;
import app.prefs.PrefFacade;
import app.prefs.PrefStore;

import java.lang.reflect.Type;

/**
 * Gives PrefFacade its store before anything reads preferences: named SharedPreferences, the
 * signed-in user's key prefix, and Gson for values kept as JSON.
 */
public class PreferenceInitModule extends InitTask {
    @Override
    public void onContextAttached(Context context) {
        PrefFacade.setImpl(new SharedPrefStore(context.getApplicationContext() == null ? context : context.getApplicationContext()));
    }

    static final class SharedPrefStore implements PrefStore {
        private final Context context;
        private final Gson gson = new Gson();

        SharedPrefStore(Context context) {
            this.context = context;
        }

        /** "user" is the prefix of per-user keys: the signed-in user's id. */
        @Override
        public String getString(String key) {
            if ("user".equals(key)) {
                return KwaiApp.ME == null ? "" : KwaiApp.ME.getId();
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T getValue(String name) {
            return (T) context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        @Override
        public <D> D getTyped(String json, Type type) {
            return gson.fromJson(json, type);
        }

        @Override
        public String getKey(Object value) {
            return gson.toJson(value);
        }
    }
}
