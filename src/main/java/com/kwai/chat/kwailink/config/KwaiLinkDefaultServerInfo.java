package com.kwai.chat.kwailink.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.kwai.chat.kwailink.session.ServerProfile;
import com.kwai.chat.kwailink.session.SessionConst;

import java.util.ArrayList;
import java.util.List;

/**
 * The servers the link falls back to when the server has not told it better ones: backup ips, one
 * backup host, and the ports to try on them (tcp). Handed to the link service across the binder.
 */
public class KwaiLinkDefaultServerInfo implements Parcelable {

    private final List<String> defaultBackupIps = new ArrayList<>();
    private String defaultBackupHost = "";
    private int[] portArray = new int[0];

    public KwaiLinkDefaultServerInfo() {
    }

    protected KwaiLinkDefaultServerInfo(Parcel in) {
        in.readStringList(defaultBackupIps);
        defaultBackupHost = in.readString();
        portArray = in.createIntArray();
    }

    public KwaiLinkDefaultServerInfo addDefaultBackupIp(String ip) {
        if (!TextUtils.isEmpty(ip) && !defaultBackupIps.contains(ip)) {
            defaultBackupIps.add(ip);
        }
        return this;
    }

    public KwaiLinkDefaultServerInfo setDefaultBackupHost(String host) {
        defaultBackupHost = host == null ? "" : host;
        return this;
    }

    public KwaiLinkDefaultServerInfo setPortArray(int[] ports) {
        portArray = ports == null ? new int[0] : ports.clone();
        return this;
    }

    public int[] getPortArray() {
        return portArray;
    }

    private int pickPort() {
        return portArray.length == 0 ? 0 : portArray[(int) (Math.random() * portArray.length)];
    }

    public List<ServerProfile> getDefaultBackupIpServerProfileList() {
        List<ServerProfile> list = new ArrayList<>();
        for (String ip : defaultBackupIps) {
            list.add(new ServerProfile(ip, pickPort(), SessionConst.PROTOCOL_TCP, SessionConst.SERVER_TYPE_BACKUP_IP));
        }
        return list;
    }

    public ServerProfile getDefaultBackupHostServerProfile() {
        if (TextUtils.isEmpty(defaultBackupHost)) {
            return null;
        }
        return new ServerProfile(defaultBackupHost, pickPort(), SessionConst.PROTOCOL_TCP,
                SessionConst.SERVER_TYPE_BACKUP_HOST);
    }

    public boolean isDefaultBackupHost(String host) {
        return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(defaultBackupHost);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(defaultBackupIps);
        dest.writeString(defaultBackupHost);
        dest.writeIntArray(portArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KwaiLinkDefaultServerInfo> CREATOR = new Creator<KwaiLinkDefaultServerInfo>() {
        @Override
        public KwaiLinkDefaultServerInfo createFromParcel(Parcel in) {
            return new KwaiLinkDefaultServerInfo(in);
        }

        @Override
        public KwaiLinkDefaultServerInfo[] newArray(int size) {
            return new KwaiLinkDefaultServerInfo[size];
        }
    };

    @Override
    public String toString() {
        return "KwaiLinkDefaultServerInfo{ips=" + defaultBackupIps + ", host=" + defaultBackupHost + ", ports="
                + java.util.Arrays.toString(portArray) + "}";
    }
}
