/*
 * Filters EmotionInfo records by identifier. apply uses TextUtils.equals, which treats two nulls
 * as equal, so a null target matches records whose mId is null.
 */
package app.emotion;

import android.text.TextUtils;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.db.entity.EmotionInfo;
import com.kwai.emotion.util.Predicate;

import androidx.annotation.NonNull;

/**
 * 根据ID过滤
 */
public class EmotionIdPredicate implements Predicate<EmotionInfo> {

	public final EmotionManager manager;

	/**
	 * 表情ID
	 */
	public final String targetId;

	public EmotionIdPredicate(EmotionManager manager, String targetId) {
		this.manager = manager;
		this.targetId = targetId;
	}

	@Override
	public boolean apply(@NonNull EmotionInfo info) {
		return TextUtils.equals(info.mId, targetId);
	}
}
