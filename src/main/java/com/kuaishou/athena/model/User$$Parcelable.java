/*
 * Writes a User to an Android Parcel and restores it, using Parceler's identity-tracking scheme.
 * The static write emits an identity int and then, for a user not seen before, every field in a
 * fixed order. It hands the nested avatar thumbnail and each CDNUrl to their own wrappers with the
 * same IdentityCollection, so shared objects stay shared. read consumes exactly that order. The
 * observable state held by the DefaultObservableAndSyncable base class travels through reflection
 * as a Serializable value. Any field added to User must go in at the same position in both write
 * and read.
 */
package com.kuaishou.athena.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;

import app.podcast.model.UserParcelableCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
        implements Parcelable, ParcelWrapper<com.kuaishou.athena.model.User> {

    public com.kuaishou.athena.model.User user;

    public User$$Parcelable(com.kuaishou.athena.model.User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level parcel gets its own identity map, so back-references never cross parcels.
        write(user, parcel, flags, new IdentityCollection());
    }

    public static void write(com.kuaishou.athena.model.User user, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(user);
        // A user already written is emitted as its id alone, with no fields following.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(user));
            parcel.writeString(user.birthday);
            parcel.writeString(user.passbackParam);
            parcel.writeInt(user.hasRecentPlayList ? 1 : 0);
            parcel.writeString(user.gender);
            // Passing the same identityMap lets a thumbnail referenced twice be written only once.
            ThumbnailInfo$$Parcelable.write(user.realAvatar, parcel, flags, identityMap);
            parcel.writeString(user.ptId);
            parcel.writeLong(user.fansCnt);
            parcel.writeInt(user.isNewUser ? 1 : 0);
            parcel.writeString(user.userId);
            parcel.writeInt(user.followed ? 1 : 0);
            parcel.writeString(user.shareH5Url);
            parcel.writeLong(user.playDuration);
            parcel.writeLong(user.subscribeCnt);
            parcel.writeString(user.name);
            parcel.writeInt(user.followable ? 1 : 0);
            parcel.writeInt(user.podcastHost ? 1 : 0);
            parcel.writeInt(user.hasRecommend ? 1 : 0);
            parcel.writeInt(user.enableQrScan ? 1 : 0);
            parcel.writeString(user.prompt);
            parcel.writeLong(user.followCnt);
            // Writing -1 marks a null list so read can tell it apart from an empty one. A null
            // list writes -1 and reads back as null; an empty list writes 0 and reads back as an
            // empty ArrayList; a two-item list writes 2 followed by two CDNUrl records.
            if (user.avatars == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(user.avatars.size());
                for (com.kuaishou.athena.model.CDNUrl url : user.avatars) {
                    CDNUrl$$Parcelable.write(url, parcel, flags, identityMap);
                }
            }
            parcel.writeString(user.desc);
            // The base-class field is read by name through reflection, and the cast to
            // Serializable fails at write time if its value is not Serializable.
            parcel.writeSerializable((Serializable) InjectionUtil.getField(Object.class, DefaultObservableAndSyncable.class, user, "mDefaultObservable"));
        }
    }

    @Override
    public com.kuaishou.athena.model.User getParcel() {
        return user;
    }

    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new UserParcelableCreator();


    public static com.kuaishou.athena.model.User read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means this user is still being built further up the same read, so
            // returning it would hand back a half-filled object; the code throws instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.kuaishou.athena.model.User) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        com.kuaishou.athena.model.User user = new com.kuaishou.athena.model.User();
        // Registering the new user under the reservation before the nested avatars are read lets
        // their back-references be detected as a loop.
        identityMap.put(reservation, user);
        user.birthday = parcel.readString();
        user.passbackParam = parcel.readString();
        user.hasRecentPlayList = parcel.readInt() == 1;
        user.gender = parcel.readString();
        user.realAvatar = ThumbnailInfo$$Parcelable.read(parcel, identityMap);
        user.ptId = parcel.readString();
        user.fansCnt = parcel.readLong();
        user.isNewUser = parcel.readInt() == 1;
        user.userId = parcel.readString();
        user.followed = parcel.readInt() == 1;
        user.shareH5Url = parcel.readString();
        user.playDuration = parcel.readLong();
        user.subscribeCnt = parcel.readLong();
        user.name = parcel.readString();
        user.followable = parcel.readInt() == 1;
        user.podcastHost = parcel.readInt() == 1;
        user.hasRecommend = parcel.readInt() == 1;
        user.enableQrScan = parcel.readInt() == 1;
        user.prompt = parcel.readString();
        user.followCnt = parcel.readLong();
        int avatarCount;
        avatarCount = parcel.readInt();
        List<com.kuaishou.athena.model.CDNUrl> avatars;
        // Any negative count, as written for a null list, yields null.
        if (avatarCount < 0) {
            avatars = null;
        } else {
            avatars = new ArrayList<com.kuaishou.athena.model.CDNUrl>(avatarCount);
            for (int i = 0; i < avatarCount; i++) {
                avatars.add(CDNUrl$$Parcelable.read(parcel, identityMap));
            }
        }
        user.avatars = avatars;
        user.desc = parcel.readString();
        // Restores the base-class observable through reflection; the stored value must be a
        // DefaultObservable for the cast to succeed.
        InjectionUtil.setField(DefaultObservableAndSyncable.class, user, "mDefaultObservable", (DefaultObservable) parcel.readSerializable());
        // The final put makes later back-references to this identity return this user.
        identityMap.put(identity, user);
        return user;
    }
}
