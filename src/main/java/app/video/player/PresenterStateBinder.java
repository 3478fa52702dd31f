/*
 * Injects named and typed dependencies into a VideoMediaPlayerPresenter and clears them again.
 * getRegisteredNames and getRegisteredClasses report, through lazily built sets, the keys this
 * binder consumes: three names and the DetailVideoPlayModule class. register copies each key
 * present in the dependency store onto the presenter. It throws IllegalArgumentException when a
 * present key maps to null, and absent keys leave their field unchanged. reset returns all four
 * fields to null or zero.
 */
package app.video.player;

import com.kuaishou.athena.video.presenter.VideoMediaPlayerPresenter;

import app.bridge.TagStoreProxy;
import app.bridge.ScopeRegistry;
import app.detail.player.DetailVideoPlayModule;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class PresenterStateBinder implements ScopeRegistry<VideoMediaPlayerPresenter> {
    public Set<String> stateKeys;
    public Set<Class> dependencyClasses;

    private void initStateKeys() {
        // The set is built on the first call and reused, so every caller gets the same mutable
        // set.
        this.stateKeys = new HashSet();
        this.stateKeys.add("DETAIL_PLAYSTATE_EVENT");
        this.stateKeys.add("VIDEO_HEIGHT");
        this.stateKeys.add("VIDEO_WIDTH");
    }

    private void initDependencyClasses() {
        this.dependencyClasses = new HashSet();
        this.dependencyClasses.add(DetailVideoPlayModule.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.dependencyClasses == null) {
            this.initDependencyClasses();
        }

        return this.dependencyClasses;
    }

    @Override
    public final void register(VideoMediaPlayerPresenter target, Object dependencies) {
        // hasNameTag is checked before getByName, so an absent key is skipped while a key present
        // with a null value is an error.
        if (TagStoreProxy.hasNameTag(dependencies, "DETAIL_PLAYSTATE_EVENT")) {
            PublishSubject contentValue = (PublishSubject) TagStoreProxy.getByName(dependencies, "DETAIL_PLAYSTATE_EVENT");
            if (contentValue == null) {
                throw new IllegalArgumentException("mPlayStatePublisher 不能为空");
            }

            target.playStateSubject = contentValue;
        }

        if (TagStoreProxy.hasNameTag(dependencies, "VIDEO_HEIGHT")) {
            Integer contentValue = (Integer) TagStoreProxy.getByName(dependencies, "VIDEO_HEIGHT");
            if (contentValue == null) {
                throw new IllegalArgumentException("mVideoHeight 不能为空");
            }

            // Unboxing happens only after the null check, so it cannot throw a
            // NullPointerException.
            target.mVideoHeight = contentValue;
        }

        if (TagStoreProxy.hasClassTag(dependencies, DetailVideoPlayModule.class)) {
            DetailVideoPlayModule contentValue = TagStoreProxy.getByClass(dependencies, DetailVideoPlayModule.class);
            if (contentValue == null) {
                throw new IllegalArgumentException("mVideoPlayModule 不能为空");
            }

            target.mediaPlayer = contentValue;
        }

        if (TagStoreProxy.hasNameTag(dependencies, "VIDEO_WIDTH")) {
            Integer contentValue = (Integer) TagStoreProxy.getByName(dependencies, "VIDEO_WIDTH");
            if (contentValue == null) {
                throw new IllegalArgumentException("mVideoWidth 不能为空");
            }

            target.mVideoWidth = contentValue;
        }

    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.stateKeys == null) {
            this.initStateKeys();
        }

        return this.stateKeys;
    }

    @Override
    public final void reset(VideoMediaPlayerPresenter target) {
        // reset clears exactly the four fields that register can set, so a reused presenter keeps
        // no stale dependencies.
        target.playStateSubject = null;
        target.mVideoHeight = 0;
        target.mediaPlayer = null;
        target.mVideoWidth = 0;
    }
}
