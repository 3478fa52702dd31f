/*
 * Fills the header of the player detail screen from the injected AudioTask: a scrolling title, the
 * podcaster, and the current and total times in the number font. When no position is recorded, it
 * asks AudioDataRepository for the stored progress by item id. A ProgressConsumer built from this
 * presenter receives the result and can update the public views. The down arrow closes the hosting
 * activity.
 */
package com.kuaishou.athena.business.play.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.velbeno.drabelia.widget.CharactersFitMarqueeTextView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioDataRepository;
import app.audio.player.AudioTask;
import app.play.binding.PlayerDetailInfoBinding;
import app.play.binding.PlayerDetailInfoInjector;
import app.play.binding.ProgressConsumer;
import app.util2.DateUtils;
import app.util2.FontLoader;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.Map;

public class PlayerDetailInfoPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @BindView(R.id.tv_title)
    public CharactersFitMarqueeTextView title;
    @BindView(R.id.tv_podcaster)
    public TextView podcasterName;
    @BindView(R.id.tvDuration)
    public TextView tvDuration;
    @BindView(R.id.tv_current_position)
    public TextView tvCurPosition;

    @TagName
    public AudioTask audioTask;

    @OnClick({R.id.iv_down})
    public void iv_down() {
        // finish is skipped when there is no activity or it is already finishing, so repeated taps
        // do nothing more.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onBind() {
        title.setText(audioTask.playInfo.title);
        // The marquee starts only after the text is set, so it scrolls the current title.
        title.startMarquee();
        podcasterName.setText(audioTask.playInfo.podcaster);
        tvCurPosition.setTypeface(FontLoader.loadNumberFont(getActivity()));
        tvCurPosition.setText(DateUtils.formatElapsed(audioTask.playInfo.curDuration));
        // A position of 0 triggers the lookup; with any other value the shown position comes only
        // from playInfo.
        if (audioTask.playInfo.curDuration == 0) {
            // Errors go to an empty consumer, so a failed lookup leaves the 0 position shown; the
            // subscription is passed to addDisposable.
            addDisposable(AudioDataRepository.getDurationByItemId(audioTask.playInfo.itemId)
                    .subscribe(new ProgressConsumer(this), Functions.emptyConsumer()));
        }
        tvDuration.setTypeface(FontLoader.loadNumberFont(getActivity()));
        // The total is set once at bind time and is not updated from the lookup in this class.
        tvDuration.setText(DateUtils.formatElapsed(audioTask.playInfo.duration));
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PlayerDetailInfoInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        // The key is always this class; only the "injector" tag gets a PlayerDetailInfoInjector as
        // its value.
        if (tag.equals("injector")) {
            objectMap.put(PlayerDetailInfoPresenter.class, new PlayerDetailInfoInjector());
        } else {
            objectMap.put(PlayerDetailInfoPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public Unbinder getBinder(Object targetObject, View source) {
        return new PlayerDetailInfoBinding((PlayerDetailInfoPresenter) targetObject, source);
    }
}
