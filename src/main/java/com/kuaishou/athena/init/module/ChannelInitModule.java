/*
 * Reads the first line of the bundled channel.mf asset when the context is attached and parses it
 * into KwaiApp.CHANNEL plus optional TAB and PRIVACY integers. Read failures and blank lines yield
 * UNKNOWN, so CHANNEL is never set to null here.
 */
package com.kuaishou.athena.init.module;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;

import app.init.InitTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ChannelInitModule extends InitTask {

    public static final String channelFileName = "channel.mf";
    public static final String unknownChannel = "UNKNOWN";

    /**
     * Returns the first line of the asset, or UNKNOWN when the file is missing, unreadable, empty
     * or starts with an empty line; the reader is closed in finally either way.
     */
    private String readChannelFile() {
        BufferedReader reader = null;
        try {
            AssetManager am = KwaiApp.theApp.getAssets();
            reader = new BufferedReader(new InputStreamReader(am.open(channelFileName)));
            String result = reader.readLine();
            if (TextUtils.isEmpty(result)) {
                result = unknownChannel;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return unknownChannel;
    }

    @Override
    public void onContextAttached(Context context) {
        String channel = readChannelFile();
        // The expected form is name,KEY=value,...; for example "store,TAB=2,PRIVACY=1" sets
        // CHANNEL to store, DEFAULT_TAB to 2 and SPLASH_PRIVACY_DIALOG to 1.
        if (channel != null && channel.contains(",")) {
            String[] strings = channel.split(",");
            // A line like "store," splits to one element because Java drops trailing empty
            // strings, so the raw line, comma included, becomes the channel.
            if (strings.length > 1) {
                KwaiApp.CHANNEL = strings[0];
                for (int index = 1; index < strings.length; index++) {
                    String string = strings[index];
                    if (string.contains("=")) {
                        String[] sub = string.split("=");
                        // Entries such as "A=b=c" or "A=" do not split into exactly two parts and
                        // are skipped; unknown keys and non-numeric values are ignored, leaving
                        // the defaults.
                        if (sub == null || sub.length != 2) {
                            continue;
                        }
                        String key = sub[0];
                        String value = sub[1];
                        if ("TAB".equals(key)) {
                            try {
                                KwaiApp.DEFAULT_TAB = Integer.parseInt(value);
                            } catch (Exception e) {
                            }
                        } else if ("PRIVACY".equals(key)) {
                            try {
                                KwaiApp.SPLASH_PRIVACY_DIALOG = Integer.parseInt(value);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } else {
                KwaiApp.CHANNEL = channel;
            }
        } else {
            KwaiApp.CHANNEL = channel;
        }
    }
}
