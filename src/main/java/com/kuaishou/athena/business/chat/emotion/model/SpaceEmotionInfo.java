package com.kuaishou.athena.business.chat.emotion.model;

import com.kwai.emotion.db.entity.EmotionInfo;

/**
 * An empty cell that pads the last emoji page so the delete key keeps its place.
 */
public class SpaceEmotionInfo extends EmotionInfo {
}
