/*
 * Reads and writes the list field of the holder it wraps, so a set through the registry replaces
 * the holder's list reference rather than copying elements into it.
 */
package app.download.audio;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.ArrayList;

/**
 * 用于获取下载列表
 */
public class AudioListAccessor extends Accessor<ArrayList> {
    public final AudioDownloadBinder binder;
    public final AudioDownloadHolder holder;

    public AudioListAccessor(AudioDownloadBinder binder, AudioDownloadHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }
 
    @Override
    public void set(java.util.ArrayList val) {
        holder.list = val;
    }

    @Override
    public ArrayList get() {
        return holder.list;
    }

}
