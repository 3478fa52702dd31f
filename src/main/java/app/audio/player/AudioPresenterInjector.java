/*
 * Copies tagged context objects onto an AudioPresenter's fields and clears them again. register()
 * looks each object up in source, either by class (AudioDownloadEntity, EpisodeInfo, FeedItem,
 * PlayInfoEntity, TagItem, StyledItem) or by name ("FRAGMENT", "ADAPTER_POSITION"). It assigns a
 * field only when its tag exists. reset() nulls the same fields and zeroes position. The
 * registered class and name sets are created lazily and stay empty.
 */
package app.audio.player;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.audio.AudioPresenter;

import i.t.e.c.F.model.StyledItem;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;
import search.item.TagItem;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class AudioPresenterInjector implements ScopeRegistry<AudioPresenter> {
	@Override
	public final Set<Class> getRegisteredClasses() {
		// The first call creates the set; later calls return the same instance.
		if (supportedClasses == null)
			initClasses();
		return supportedClasses;
	}

	@Override
	public final void register(AudioPresenter target, Object source) {
		// A field whose tag is absent keeps its previous value, so reset should run before a
		// presenter is rebound to new data.
		if (TagStoreProxy.hasClassTag(source, AudioDownloadEntity.class))
			target.itemInfoSource = TagStoreProxy.getByClass(source, AudioDownloadEntity.class);
		if (TagStoreProxy.hasClassTag(source, EpisodeInfo.class))
			target.detailInfo = TagStoreProxy.getByClass(source, EpisodeInfo.class);
		if (TagStoreProxy.hasClassTag(source, FeedItem.class))
			target.detailSource = TagStoreProxy.getByClass(source, FeedItem.class);
		if (TagStoreProxy.hasNameTag(source, "FRAGMENT"))
			target.fragment = ((Fragment) TagStoreProxy.getByName(source, "FRAGMENT"));
		if (TagStoreProxy.hasClassTag(source, PlayInfoEntity.class))
			target.itemInfo = TagStoreProxy.getByClass(source, PlayInfoEntity.class);
		if (TagStoreProxy.hasNameTag(source, "ADAPTER_POSITION"))
			target.position = ((Integer) TagStoreProxy.getByName(source, "ADAPTER_POSITION"));
		if (TagStoreProxy.hasClassTag(source, TagItem.class))
			target.playlistSource = TagStoreProxy.getByClass(source, TagItem.class);
		if (TagStoreProxy.hasClassTag(source, StyledItem.class))
			target.channelSource = TagStoreProxy.getByClass(source, StyledItem.class);
	}

	@Override
	public final Set<String> getRegisteredNames() {
		if (supportedKeys == null)
			initKeys();
		return supportedKeys;
	}

	@Override
	public final void reset(AudioPresenter target) {
		target.itemInfoSource = null;
		target.detailInfo = null;
		target.detailSource = null;
		target.fragment = null;
		target.itemInfo = null;
		// position is cleared to 0 rather than null.
		target.position = 0;
		target.playlistSource = null;
		target.channelSource = null;
	}

	//region internal
	public Set<Class> supportedClasses;
	public Set<String> supportedKeys;

	private void initClasses() {
		supportedClasses = new HashSet();
	}

	private void initKeys() {
		supportedKeys = new HashSet();
	}
	//endregion
}
