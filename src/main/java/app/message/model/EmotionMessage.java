/*
 * Models an emotion message whose content is a ContentProtos.Card filled from an EmotionPackage2.
 * The constructor copies the package's fields, turning empty id, package id and name into "" so
 * that none of them is null. It converts the package's codes with convertEmotionCodes and then
 * serializes the card. emotionType is a local field outside the serialized card. getSummary shows
 * the card name in brackets, or falls back to the manager's message key when the name is empty.
 */
package app.message.model;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import app.card.proto.ContentProtos;
import app.im.dispatch.ImManagerInternal;
import app.helper.StringUtils2;
import app.im.model.ClientSeqProvider;
import im.emotion.EmotionPackage2;

public class EmotionMessage  extends ChatMessage {
    public ContentProtos.Card emotion;
    public int emotionType;

    public EmotionMessage(ClientSeqProvider clientSeqProvider) {
        super(clientSeqProvider);
    }

    public EmotionMessage(int targetType, String target, EmotionPackage2 emotionPackage) {
        this.targetType =targetType;
        this.target = target;

        this.emotion = new ContentProtos.Card();
        this.emotion.endpoints = emotionPackage.mEmotionImageBigUrl;
        this.emotion.id = TextUtils.isEmpty(emotionPackage.mId) ? "" : emotionPackage.mId;
        this.emotion.height = emotionPackage.mHeight;
        this.emotion.width = emotionPackage.mWidth;
        // The card title holds the package's id, not a display title.
        this.emotion.cardTitle = TextUtils.isEmpty(emotionPackage.mEmotionPackageId) ? "" : emotionPackage.mEmotionPackageId;
        this.emotion.name = TextUtils.isEmpty(emotionPackage.mEmotionName) ? "" : emotionPackage.mEmotionName;
        this.emotion.type = emotionPackage.mType;
        this.emotion.localizations = convertEmotionCodes(emotionPackage.mEmotionCode);

        setContentBytes(MessageNano.toByteArray(this.emotion));
        setMsgType(5);
    }

    public static ContentProtos.Card.Localization[] convertEmotionCodes(EmotionPackage2.EmotionCode[] emotionCodes) {
        // Null or empty input gives null rather than an empty array, which leaves localizations
        // unset.
        if (emotionCodes == null || emotionCodes.length == 0) {
            return null;
        }

        ContentProtos.Card.Localization[] covertedCodes = new ContentProtos.Card.Localization[emotionCodes.length];
        for (int i = 0; i < emotionCodes.length; i++) {
            // Each entry must be non-null, since its fields are read without a check.
            EmotionPackage2.EmotionCode oriCode = emotionCodes[i];

            ContentProtos.Card.Localization converted = new ContentProtos.Card.Localization();
            converted.language = TextUtils.isEmpty(oriCode.mLanguage) ? "" : oriCode.mLanguage;
            converted.code = oriCode.mCode;

            covertedCodes[i] = converted;
        }

        return covertedCodes;
    }

    public int getEmotionType() {
        return this.emotionType;
    }

    public ContentProtos.Card getEmotion() {
        return this.emotion;
    }

    public void setEmotionType(int emotionType) {
        this.emotionType = emotionType;
    }

    @Override
    public String getSummary() {
        // emotion must be non-null here. For a name "smile" the summary is "[smile]".
        return TextUtils.isEmpty(this.emotion.name)
                ? ImManagerInternal.getInstance(getSubBiz()).getMessageKey(this)
                : StringUtils2.builderOf("[").append(this.emotion.name).append(']').toString();
    }

    /**
     * On a parse failure emotion stays as before, or becomes an empty card when it was null.
     */
    @Override
    public void handleContent(byte[] content) {
        try {
            this.emotion = ContentProtos.Card.parseFrom(content);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.emotion == null) {
                this.emotion = new ContentProtos.Card();
            }
        }
    }

    @Override
    public String getName() {
        return "imsdk_emotion_msg";
    }
}
