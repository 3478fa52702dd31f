/*
 * Models a file message whose content is a ContentProtos.Link holding the file's uri, name and
 * length. The Uri constructor builds the link at once, buildContentFromFile builds it from the
 * local file, onUploaded writes in the uploaded uri and length, and handleContent loads received
 * bytes. mName is the caller's display name. It is returned while no link exists, and when
 * building from a file it is used if non-empty.
 */
package app.message.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.card.proto.ContentProtos;
import app.im.dispatch.BaseMessage;
import app.im.dispatch.ImManagerInternal;
import app.im.model.ClientSeqProvider;

import java.io.File;

public class FileMessage  extends BaseMessage {
    public String mName = "";
    public ContentProtos.Link mFile;

    public FileMessage(int targetType, String target, String file, @Nullable String name) {
        this(targetType, target, file, name, null);
    }

    public FileMessage(int targetType, String target, @NonNull Uri file, @Nullable String name, byte[] tag) {
        this(targetType, target, file.toString(), name, tag);
        if (mFile == null) {
            mFile = new ContentProtos.Link();
        }

        // An empty uri or name is not written into the link, so those fields keep their defaults.
        if (!TextUtils.isEmpty(file.toString())) {
            mFile.uri = file.toString();
        }

        if (!TextUtils.isEmpty(name)) {
            mFile.name = name;
        }

        setContentBytes(MessageNano.toByteArray(mFile));
    }

    public FileMessage(int targetType, String target, String file, String name, byte[] tag) {
        super(targetType, target, file, tag);
        this.setMsgType(6);
        // A null name is stored as "", so later isEmpty checks never see null.
        this.mName = name != null ? name : "";
    }

    public FileMessage(ClientSeqProvider provider) {
        super(provider);
    }

    @Override
    public synchronized void buildContentFromFile() {
        prepareFile(filePath);
        this.mFile = new ContentProtos.Link();
        File file = new File(filePath);
        this.mFile.uri = Uri.fromFile(file).toString();
        // An empty mName falls back to the file's own name; for example, /x/report.pdf gives
        // "report.pdf".
        this.mFile.name = TextUtils.isEmpty(this.mName) ? file.getName() : this.mName;
        this.setContentBytes(MessageNano.toByteArray(this.mFile));
    }

    @Override
    public synchronized void onUploaded(String uri, long contentLength) {
        // An upload result is dropped while no link exists.
        if (this.mFile != null) {
            this.mFile.uri = uri;
            this.mFile.contentLength = contentLength;
            this.setContentBytes(MessageNano.toByteArray(this.mFile));
        }
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            // On a parse failure the error is logged and mFile keeps its previous value.
            this.mFile = ContentProtos.Link.parseFrom(content);
        } catch (Exception e) {
            MyLog.e(e);
        }

    }

    @Override
    public String getUri() {
        return this.mFile != null ? this.mFile.uri : null;
    }

    public String getDisplayName() {
        return this.mFile != null ? this.mFile.name : this.mName;
    }

    @Override
    public String getSummary() {
        return ImManagerInternal.getInstance(this.getSubBiz()).getMessageKey(this);
    }

    @Override
    public String getName() {
        return "imsdk_file_msg";
    }
}
