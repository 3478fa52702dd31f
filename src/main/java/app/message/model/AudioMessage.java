/*
 * Models an audio chat message whose content is a ContentProtos.MediaSource serialized into the
 * base message's content bytes. The proto is filled in one of three ways: by the Uri constructor
 * from given fields, by buildContentFromFile from a local file, or by handleContent from received
 * bytes. onUploaded then writes the remote uri and length into it. Every path that changes audio
 * re-serializes it with setContentBytes, so the bytes and the proto match. The getters read the
 * proto first and fall back to mDuration and mType while audio is null.
 */
package app.message.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.FileUtils;

import androidx.annotation.NonNull;

import app.card.proto.ContentProtos;
import app.im.dispatch.BaseMessage;
import app.im.dispatch.ImManagerInternal;
import app.im.model.ClientSeqProvider;

import app.sdk.im.dispatch.cache.FileCacheUtils;
import java.io.File;
import java.util.Collections;
import java.util.List;

public class AudioMessage  extends BaseMessage {
    public static final int MAX_DURATION = 60;
    public ContentProtos.MediaSource audio;
    /**
     * -1 marks a duration that was never given; getDuration returns it as long as audio is null.
     */
    public int mDuration = -1;
    /**
     * An empty type makes buildContentFromFile take the type from the file's extension instead.
     */
    public String mType = "";

    public AudioMessage(ClientSeqProvider clientSeqProvider) {
        super(clientSeqProvider);
    }

    public AudioMessage(int targetType, String target, String uri, String type, int duration) {
        this(targetType, target, uri, type, duration, null);
    }

    public AudioMessage(int targetType, String target, String uri, String type, int duration, byte[] tag) {
        super(targetType, target, uri, tag);
        setMsgType(3);
        this.mType = type;
        this.mDuration = duration;
    }

    /**
     * Unlike the String-uri constructor, this one also builds and serializes the MediaSource at
     * once, so the message has content bytes before any file step.
     */
    public AudioMessage(int targetType, String target, @NonNull Uri uri, String type, int duration, byte[] tag) {
        this(targetType, target, uri.toString(), type, duration, tag);
        // The guard keeps any audio that the chained construction may already have set.
        if (this.audio == null) {
            this.audio = new ContentProtos.MediaSource();
        }
        this.audio.uri = uri.toString();
        this.audio.duration = duration;
        // An empty type is not written into the proto, so the proto's type stays at its default.
        if (!TextUtils.isEmpty(type)) {
            this.audio.type = type;
            this.mType = type;
        }
        this.mDuration = duration;
        setContentBytes(MessageNano.toByteArray(this.audio));
    }


    @Override
    public synchronized void buildContentFromFile() {
        // Replaces any earlier proto with one that points at the local file. Both this method and
        // onUploaded are synchronized, so an upload result cannot interleave with the rebuild.
        prepareFile(filePath);
        File audioFile = new File(filePath);

        this.audio = new ContentProtos.MediaSource();
        this.audio.uri = Uri.fromFile(audioFile).toString();
        this.audio.duration = this.mDuration;
        // When mType is empty, the type falls back to whatever FileUtils.getFileExt returns for
        // the path.
        this.audio.type = TextUtils.isEmpty(this.mType) ? FileUtils.getFileExt(filePath) : this.mType;
        setContentBytes(MessageNano.toByteArray(this.audio));
    }

    @Override
    public synchronized void onUploaded(String uri, long contentLength) {
        // An upload result that arrives while audio is null is dropped.
        if (this.audio != null) {
            this.audio.uri = uri;
            this.audio.contentLength = contentLength;
            setContentBytes(MessageNano.toByteArray(this.audio));
        }
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            // On a parse failure the error is logged and audio keeps its previous value.
            this.audio = ContentProtos.MediaSource.parseFrom(content);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    public int getDuration() {
        return this.audio != null ? this.audio.duration : this.mDuration;
    }

    @Override
    public String getUri() {
        return this.audio != null ? this.audio.uri : null;
    }

    /** Where the audio is played from: its local file or URL, or the URLs of its ks:// resource. */
    public List<String> getUriList() {
        String uri = getUri();
        if (TextUtils.isEmpty(uri)) {
            return Collections.emptyList();
        }
        if (!uri.startsWith("ks://")) {
            return Collections.singletonList(uri);
        }
        return ImManagerInternal.getInstance(getSubBiz()).getFilePaths(new FileCacheUtils(uri));
    }

    public String getAudioType() {
        return this.audio != null ? this.audio.type : this.mType;
    }

    @Override
    public String getSummary() {
        return ImManagerInternal.getInstance(getSubBiz()).getMessageKey(this);
    }

    @Override
    public String getName() {
        return "imsdk_audio_msg";
    }
}
