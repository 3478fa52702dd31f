package com.kwai.chat.kwailink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.kwailink.data.ClientAppInfo;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.data.PushTokenInfo;
import java.util.List;

/**
 * Binder interface of the link service: account set-up, sending packets, callbacks and link settings. Client and service may sit in different processes.
 */
public interface IService extends IInterface {
    void setLinkEventCallBack(ILinkEventCallback callback) throws RemoteException;

    void setPacketReceiveCallBack(IPacketReceiveCallback callback) throws RemoteException;

    void setPushNotifierCallBack(IPushNotifierCallback callback) throws RemoteException;

    void setSelfCallBack(ISelfCallback callback) throws RemoteException;

    int getPid() throws RemoteException;

    void dumpLinkHeap(String dumpPath) throws RemoteException;

    int getAppId() throws RemoteException;

    void init(String uid, String serviceToken, String sessionKey) throws RemoteException;

    void initWithAppId(String uid, String serviceToken, String sessionKey, int appId) throws RemoteException;

    boolean hasServiceTokeAndSessionKey() throws RemoteException;

    void send(PacketData data, int priority, int timeoutSec, ISendPacketCallback callback, boolean enableEncrypt) throws RemoteException;

    void cancelSend(PacketData data) throws RemoteException;

    void setBackground(boolean isBG) throws RemoteException;

    void resetKwaiLink() throws RemoteException;

    int getKwaiLinkConnectState() throws RemoteException;

    String getUserId() throws RemoteException;

    void setCountryCode(String countryCode, KwaiLinkDefaultServerInfo kwaiLinkDefaultServerInfo) throws RemoteException;

    void setClientAppInfo(ClientAppInfo clientAppInfo) throws RemoteException;

    void forceReconnet() throws RemoteException;

    void setPushTokenList(List<PushTokenInfo> pushTokenList) throws RemoteException;

    void setCheckFakeConnection(boolean check, int valueSecs) throws RemoteException;

    void logoff(ILogoffCallback callback) throws RemoteException;

    String getLastConnectMessage() throws RemoteException;

    int getLastConnectState() throws RemoteException;

    void setCommandSampleRatio(float sampleRatio) throws RemoteException;

    void setNetworkFlowCostSampleRate(float sampleRatio) throws RemoteException;

    String getMasterSessionServerAddress() throws RemoteException;

    void setRunHorseServerIpLimitCount(int count) throws RemoteException;

    long getInstanceId() throws RemoteException;

    abstract class Stub extends Binder implements IService {
        public static final String DESCRIPTOR = "com.kwai.chat.kwailink.IService";
        public static final int TRANSACTION_setLinkEventCallBack = 1;
        public static final int TRANSACTION_setPacketReceiveCallBack = 2;
        public static final int TRANSACTION_setPushNotifierCallBack = 3;
        public static final int TRANSACTION_setSelfCallBack = 4;
        public static final int TRANSACTION_getPid = 5;
        public static final int TRANSACTION_dumpLinkHeap = 6;
        public static final int TRANSACTION_getAppId = 7;
        public static final int TRANSACTION_init = 8;
        public static final int TRANSACTION_initWithAppId = 9;
        public static final int TRANSACTION_hasServiceTokeAndSessionKey = 10;
        public static final int TRANSACTION_send = 11;
        public static final int TRANSACTION_cancelSend = 12;
        public static final int TRANSACTION_setBackground = 13;
        public static final int TRANSACTION_resetKwaiLink = 14;
        public static final int TRANSACTION_getKwaiLinkConnectState = 15;
        public static final int TRANSACTION_getUserId = 16;
        public static final int TRANSACTION_setCountryCode = 17;
        public static final int TRANSACTION_setClientAppInfo = 18;
        public static final int TRANSACTION_forceReconnet = 19;
        public static final int TRANSACTION_setPushTokenList = 20;
        public static final int TRANSACTION_setCheckFakeConnection = 21;
        public static final int TRANSACTION_logoff = 22;
        public static final int TRANSACTION_getLastConnectMessage = 23;
        public static final int TRANSACTION_getLastConnectState = 24;
        public static final int TRANSACTION_setCommandSampleRatio = 25;
        public static final int TRANSACTION_setNetworkFlowCostSampleRate = 26;
        public static final int TRANSACTION_getMasterSessionServerAddress = 27;
        public static final int TRANSACTION_setRunHorseServerIpLimitCount = 28;
        public static final int TRANSACTION_getInstanceId = 29;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this process yields the implementation itself; any other binder is wrapped in a
         * Proxy. Null in gives null out.
         */
        public static IService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IService ? (IService) iin : new IService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setLinkEventCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    ILinkEventCallback _callback = ILinkEventCallback.Stub.asInterface(data.readStrongBinder());
                    this.setLinkEventCallBack(_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPacketReceiveCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    IPacketReceiveCallback _callback = IPacketReceiveCallback.Stub.asInterface(data.readStrongBinder());
                    this.setPacketReceiveCallBack(_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPushNotifierCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    IPushNotifierCallback _callback = IPushNotifierCallback.Stub.asInterface(data.readStrongBinder());
                    this.setPushNotifierCallBack(_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSelfCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    ISelfCallback _callback = ISelfCallback.Stub.asInterface(data.readStrongBinder());
                    this.setSelfCallBack(_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPid: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPid();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_dumpLinkHeap: {
                    data.enforceInterface(DESCRIPTOR);
                    String _dumpPath = data.readString();
                    this.dumpLinkHeap(_dumpPath);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAppId: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getAppId();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    String _uid = data.readString();
                    String _serviceToken = data.readString();
                    String _sessionKey = data.readString();
                    this.init(_uid, _serviceToken, _sessionKey);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_initWithAppId: {
                    data.enforceInterface(DESCRIPTOR);
                    String _uid = data.readString();
                    String _serviceToken = data.readString();
                    String _sessionKey = data.readString();
                    int _appId = data.readInt();
                    this.initWithAppId(_uid, _serviceToken, _sessionKey, _appId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hasServiceTokeAndSessionKey: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.hasServiceTokeAndSessionKey();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    PacketData _data = data.readInt() != 0 ? PacketData.CREATOR.createFromParcel(data) : null;
                    int _priority = data.readInt();
                    int _timeoutSec = data.readInt();
                    ISendPacketCallback _callback = ISendPacketCallback.Stub.asInterface(data.readStrongBinder());
                    boolean _enableEncrypt = data.readInt() != 0;
                    this.send(_data, _priority, _timeoutSec, _callback, _enableEncrypt);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelSend: {
                    data.enforceInterface(DESCRIPTOR);
                    PacketData _data = data.readInt() != 0 ? PacketData.CREATOR.createFromParcel(data) : null;
                    this.cancelSend(_data);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setBackground: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _isBG = data.readInt() != 0;
                    this.setBackground(_isBG);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetKwaiLink: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resetKwaiLink();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getKwaiLinkConnectState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getKwaiLinkConnectState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getUserId: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getUserId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setCountryCode: {
                    data.enforceInterface(DESCRIPTOR);
                    String _countryCode = data.readString();
                    KwaiLinkDefaultServerInfo _kwaiLinkDefaultServerInfo = data.readInt() != 0 ? KwaiLinkDefaultServerInfo.CREATOR.createFromParcel(data) : null;
                    this.setCountryCode(_countryCode, _kwaiLinkDefaultServerInfo);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setClientAppInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    ClientAppInfo _clientAppInfo = data.readInt() != 0 ? ClientAppInfo.CREATOR.createFromParcel(data) : null;
                    this.setClientAppInfo(_clientAppInfo);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_forceReconnet: {
                    data.enforceInterface(DESCRIPTOR);
                    this.forceReconnet();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPushTokenList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PushTokenInfo> _pushTokenList = data.createTypedArrayList(PushTokenInfo.CREATOR);
                    this.setPushTokenList(_pushTokenList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCheckFakeConnection: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _check = data.readInt() != 0;
                    int _valueSecs = data.readInt();
                    this.setCheckFakeConnection(_check, _valueSecs);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logoff: {
                    data.enforceInterface(DESCRIPTOR);
                    ILogoffCallback _callback = ILogoffCallback.Stub.asInterface(data.readStrongBinder());
                    this.logoff(_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLastConnectMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getLastConnectMessage();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getLastConnectState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getLastConnectState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setCommandSampleRatio: {
                    data.enforceInterface(DESCRIPTOR);
                    float _sampleRatio = data.readFloat();
                    this.setCommandSampleRatio(_sampleRatio);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setNetworkFlowCostSampleRate: {
                    data.enforceInterface(DESCRIPTOR);
                    float _sampleRatio = data.readFloat();
                    this.setNetworkFlowCostSampleRate(_sampleRatio);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMasterSessionServerAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getMasterSessionServerAddress();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setRunHorseServerIpLimitCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int _count = data.readInt();
                    this.setRunHorseServerIpLimitCount(_count);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getInstanceId: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getInstanceId();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setLinkEventCallBack(ILinkEventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_setLinkEventCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPacketReceiveCallBack(IPacketReceiveCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_setPacketReceiveCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPushNotifierCallBack(IPushNotifierCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_setPushNotifierCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSelfCallBack(ISelfCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_setSelfCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getPid, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void dumpLinkHeap(String dumpPath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dumpPath);
                    mRemote.transact(TRANSACTION_dumpLinkHeap, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAppId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAppId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void init(String uid, String serviceToken, String sessionKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(serviceToken);
                    _data.writeString(sessionKey);
                    mRemote.transact(TRANSACTION_init, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void initWithAppId(String uid, String serviceToken, String sessionKey, int appId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(uid);
                    _data.writeString(serviceToken);
                    _data.writeString(sessionKey);
                    _data.writeInt(appId);
                    mRemote.transact(TRANSACTION_initWithAppId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean hasServiceTokeAndSessionKey() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_hasServiceTokeAndSessionKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void send(PacketData data, int priority, int timeoutSec, ISendPacketCallback callback, boolean enableEncrypt) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(priority);
                    _data.writeInt(timeoutSec);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    _data.writeInt(enableEncrypt ? 1 : 0);
                    mRemote.transact(TRANSACTION_send, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelSend(PacketData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_cancelSend, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBackground(boolean isBG) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isBG ? 1 : 0);
                    mRemote.transact(TRANSACTION_setBackground, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resetKwaiLink() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_resetKwaiLink, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getKwaiLinkConnectState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getKwaiLinkConnectState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getUserId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUserId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setCountryCode(String countryCode, KwaiLinkDefaultServerInfo kwaiLinkDefaultServerInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(countryCode);
                    if (kwaiLinkDefaultServerInfo != null) {
                        _data.writeInt(1);
                        kwaiLinkDefaultServerInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_setCountryCode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setClientAppInfo(ClientAppInfo clientAppInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (clientAppInfo != null) {
                        _data.writeInt(1);
                        clientAppInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_setClientAppInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void forceReconnet() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_forceReconnet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPushTokenList(List<PushTokenInfo> pushTokenList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(pushTokenList);
                    mRemote.transact(TRANSACTION_setPushTokenList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCheckFakeConnection(boolean check, int valueSecs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(check ? 1 : 0);
                    _data.writeInt(valueSecs);
                    mRemote.transact(TRANSACTION_setCheckFakeConnection, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logoff(ILogoffCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_logoff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getLastConnectMessage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLastConnectMessage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getLastConnectState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLastConnectState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setCommandSampleRatio(float sampleRatio) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(sampleRatio);
                    mRemote.transact(TRANSACTION_setCommandSampleRatio, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setNetworkFlowCostSampleRate(float sampleRatio) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(sampleRatio);
                    mRemote.transact(TRANSACTION_setNetworkFlowCostSampleRate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getMasterSessionServerAddress() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getMasterSessionServerAddress, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setRunHorseServerIpLimitCount(int count) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(count);
                    mRemote.transact(TRANSACTION_setRunHorseServerIpLimitCount, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getInstanceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getInstanceId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
