package com.kuaishou.athena.business.chat.emotion.model;

import com.kwai.emotion.db.entity.EmotionInfo;

/**
 * The delete key at the end of each emoji page: a tap removes the character before the cursor.
 */
public class DeleteEmotionInfo extends EmotionInfo {
}
