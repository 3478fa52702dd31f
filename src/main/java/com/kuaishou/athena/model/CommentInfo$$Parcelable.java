/*
 * Wraps a CommentInfo for passing through a Parcel, flattening the comment, its nested replies,
 * the comment it replies to and its head image URLs into one stream. write and read walk the
 * fields in one fixed sequence, recursing into themselves for nested comments and into
 * CDNUrl$$Parcelable for the URLs, all sharing one IdentityCollection. That shared map lets an
 * object reached twice be written once and read back as a single instance, for example the same
 * comment in mReplysComment and as mReplyToComment. Any field added to CommentInfo must be written
 * and read at the same position in both methods.
 */
package com.kuaishou.athena.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.podcast.model.CommentInfoParcelableCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CommentInfo$$Parcelable implements Parcelable, ParcelWrapper<com.kuaishou.athena.model.CommentInfo> {
    public com.kuaishou.athena.model.CommentInfo commentInfo$$0;

    public static final Parcelable.Creator<CommentInfo$$Parcelable> CREATOR = new CommentInfoParcelableCreator();
    
    public CommentInfo$$Parcelable(com.kuaishou.athena.model.CommentInfo commentInfo$$2) {
        this.commentInfo$$0 = commentInfo$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh map per top-level call means identity sharing only spans objects reached from
        // this one wrapped comment.
        IdentityCollection identityMap$$Parcel = new IdentityCollection();
        write(commentInfo$$0, parcel$$0, flags, identityMap$$Parcel);
    }

    public static void write(com.kuaishou.athena.model.CommentInfo commentInfo$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$Parcel) {
        // When the instance was already written in this pass, only its existing key is written;
        // otherwise a new key is written, followed by every field.
        int identity$$1 = identityMap$$Parcel.getKey(commentInfo$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        parcel$$1.writeInt(identityMap$$Parcel.put(commentInfo$$2));
        parcel$$1.writeString(commentInfo$$2.passbackParam);
        parcel$$1.writeString(commentInfo$$2.cmtId);
        parcel$$1.writeString(commentInfo$$2.nickName);
        parcel$$1.writeString(commentInfo$$2.rootCmtId);
        // Booleans travel as 1 or 0 ints.
        parcel$$1.writeInt(commentInfo$$2.syncKayakFeed ? 1 : 0);
        parcel$$1.writeInt(commentInfo$$2.isPodcastHost ? 1 : 0);
        // A null list is marked by -1 and a non-null list by its size followed by its elements, so
        // an empty list writes 0 and reads back as an empty list rather than null.
        if (commentInfo$$2.mReplysComment == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(commentInfo$$2.mReplysComment.size());
            for (com.kuaishou.athena.model.CommentInfo commentInfo$$3 : commentInfo$$2.mReplysComment) {
                write(commentInfo$$3, parcel$$1, flags, identityMap$$Parcel);
            }
        }
        parcel$$1.writeString(commentInfo$$2.userId);
        parcel$$1.writeString(commentInfo$$2.content);
        parcel$$1.writeInt(commentInfo$$2.liked ? 1 : 0);
        parcel$$1.writeInt(commentInfo$$2.isAuthor ? 1 : 0);
        // The replied-to comment goes through the same recursive method, so its whole subtree,
        // including its own replies, is inlined at this point.
        write(commentInfo$$2.mReplyToComment, parcel$$1, flags, identityMap$$Parcel);
        parcel$$1.writeInt(commentInfo$$2.likeCnt);
        if (commentInfo$$2.replies == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(commentInfo$$2.replies.size());
            for (java.lang.String string : commentInfo$$2.replies) {
                parcel$$1.writeString(string);
            }
        }
        parcel$$1.writeLong(commentInfo$$2.createTime);
        parcel$$1.writeString(commentInfo$$2.replyTo);
        parcel$$1.writeLong(commentInfo$$2.playTimeStamp);
        parcel$$1.writeLong(commentInfo$$2.cmtCnt);
        if (commentInfo$$2.headUrls == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(commentInfo$$2.headUrls.size());
            for (com.kuaishou.athena.model.CDNUrl cDNUrl$$0 : commentInfo$$2.headUrls) {
                CDNUrl$$Parcelable.write(cDNUrl$$0, parcel$$1, flags, identityMap$$Parcel);
            }
        }
        parcel$$1.writeLong(commentInfo$$2.replyCnt);
        parcel$$1.writeInt(commentInfo$$2.contentType);
    }

    public com.kuaishou.athena.model.CommentInfo getParcel() {
        return commentInfo$$0;
    }

    /**
     * Mirrors write step for step. A key already in the map returns the stored instance, but if
     * isReserved reports that key still reserved, ParcelerRuntimeException is thrown.
     */
    public static CommentInfo read(Parcel parcel$$2, IdentityCollection identityMap$$Parcel$$0) {
        java.util.ArrayList list$$0;
        CommentInfo commentInfo$$10;
        int identity$$3 = parcel$$2.readInt();
        if (identityMap$$Parcel$$0.containsKey(identity$$3)) {
            if (identityMap$$Parcel$$0.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.kuaishou.athena.model.CommentInfo) identityMap$$Parcel$$0.get(identity$$3);
            }
        }
        // The new instance is registered under a reserved key before its fields are read, so the
        // nested reads below run while this object is still being built.
        int key$$2 = identityMap$$Parcel$$0.reserve();
        CommentInfo commentInfo$$9 = new CommentInfo();
        identityMap$$Parcel$$0.put(key$$2, commentInfo$$9);
        commentInfo$$9.passbackParam = parcel$$2.readString();
        commentInfo$$9.cmtId = parcel$$2.readString();
        commentInfo$$9.nickName = parcel$$2.readString();
        commentInfo$$9.rootCmtId = parcel$$2.readString();
        // Any int other than 1 reads back as false.
        commentInfo$$9.syncKayakFeed = parcel$$2.readInt() == 1;
        commentInfo$$9.isPodcastHost = parcel$$2.readInt() == 1;
        int int$$0 = parcel$$2.readInt();
        // Any negative count, not only -1, reads as a null list.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList(int$$0);
            for (int int$$0$$0 = 0; int$$0$$0 < int$$0; int$$0$$0++) {
                com.kuaishou.athena.model.CommentInfo commentInfo$$1 = read(parcel$$2, identityMap$$Parcel$$0);
                list$$0.add(commentInfo$$1);
            }
        }
        commentInfo$$9.mReplysComment = list$$0;
        commentInfo$$9.userId = parcel$$2.readString();
        commentInfo$$9.content = parcel$$2.readString();
        commentInfo$$9.liked = parcel$$2.readInt() == 1;
        commentInfo$$9.isAuthor = parcel$$2.readInt() == 1;
        // Reading the replied-to comment recurses fully before likeCnt is read, matching the order
        // write used.
        commentInfo$$9.mReplyToComment = read(parcel$$2, identityMap$$Parcel$$0);
        commentInfo$$9.likeCnt = parcel$$2.readInt();
        int int$$1 = parcel$$2.readInt();
        java.util.ArrayList list$$1;
        if (int$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList(int$$1);
            for (int int$$1$$0 = 0; int$$1$$0 < int$$1; int$$1$$0++) {
                java.lang.String aString$$0 = parcel$$2.readString();
                list$$1.add(aString$$0);
            }
        }
        commentInfo$$9.replies = list$$1;
        commentInfo$$9.createTime = parcel$$2.readLong();
        commentInfo$$9.replyTo = parcel$$2.readString();
        commentInfo$$9.playTimeStamp = parcel$$2.readLong();
        commentInfo$$9.cmtCnt = parcel$$2.readLong();
        int int$$2 = parcel$$2.readInt();
        java.util.ArrayList list$$2;
        if (int$$2 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new java.util.ArrayList(int$$2);
            for (int int$$2$$0 = 0; int$$2$$0 < int$$2; int$$2$$0++) {
                com.kuaishou.athena.model.CDNUrl cDNUrl$$1 = CDNUrl$$Parcelable.read(parcel$$2, identityMap$$Parcel$$0);
                list$$2.add(cDNUrl$$1);
            }
        }
        commentInfo$$9.headUrls = list$$2;
        commentInfo$$9.replyCnt = parcel$$2.readLong();
        commentInfo$$9.contentType = parcel$$2.readInt();
        // The instance is stored under the key read from the stream only after all fields are
        // filled, so later records carrying that key resolve to this same object.
        identityMap$$Parcel$$0.put(identity$$3, commentInfo$$9);
        commentInfo$$10 = commentInfo$$9;
        return commentInfo$$10;
    }
}
