/*
 * Defines a settings row whose look lives in a mutable Params object published through a Builder.
 * Builder setters only change Params, and commit() pushes the whole Params into a BehaviorSubject.
 * The row's presenter subscribes to that subject in onBind and redraws on the main thread each
 * time, receiving the last committed state at once. Every public constructor with text arguments
 * commits once, so a presenter bound later has state to draw. titleSubject and infoSubject let
 * callers push new text, and each push ends in a commit.
 */
package com.kuaishou.athena.business.settings.model;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.helper.StringUtils2;
import app.functional.BiCallback;
import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import app.settings.entry.CommonEntryAccessorRegistrar;
import app.settings.entry.CommonEntryPresenterInfo;
import app.settings.entry.CommonEntryViewBinder;
import app.settings.entry.EntryBasePresenter;
import app.settings.entry.ErrorLogConsumer;
import app.ui.widget.IconHolder;
import app.ui.widget.TextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class CommonEntry extends EntryBasePresenter implements TaggedObjects {

  /**
   * A value pushed here overwrites the title and commits, through the subscription made in the
   * Params constructor.
   */
  public BehaviorSubject<CharSequence> titleSubject = BehaviorSubject.create();
  /**
   * A value pushed here replaces the info text, clears the loading flag and commits, so a loading
   * row goes back to showing its value.
   */
  public BehaviorSubject<CharSequence> infoSubject = BehaviorSubject.create();

  /**
   * update() returns this same instance, so changes made through it reach a bound presenter once
   * they are committed.
   */
  @Fetchable
  public Builder builder;

  public BiCallback<CommonEntry, View> clickListener;

  /**
   * 0 means the default layout is used; see getLayout.
   */
  public int layoutId;

  public EntryBasePresenter setLayoutId(int layoutId) {
    this.layoutId = layoutId;
    return this;
  }

  /**
   * Each convenience constructor fills Params in one chain and commits once. setInfoUrl is always
   * called, so passing null also clears any info drawable and resource id. The listener is
   * assigned after the commit, which affects clicks only, not drawing.
   */
  public CommonEntry(String title, CharSequence info, String infoUrl, int iconRes, int widgetIconRes, BiCallback<CommonEntry, View> listener) {
    this(new Params());
    builder.setTitle(title).setInfoText(info).setInfoUrl(infoUrl).setIcon(iconRes).setWidgetIcon(widgetIconRes).commit();
    clickListener = listener;
  }
  public CommonEntry(String title, CharSequence info, String infoUrl, int iconRes, Drawable widgetIconDrawable, BiCallback<CommonEntry, View> listener) {
    this(new Params());
    builder.setTitle(title).setInfoText(info).setInfoUrl(infoUrl).setIcon(iconRes).setWidgetDrawable(widgetIconDrawable).commit();
    clickListener = listener;
  }
  /**
   * Only this overload sets a description; the other constructors leave desc untouched.
   */
  public CommonEntry(String title, CharSequence info, String infoUrl, String desc, int iconRes, Drawable widgetIconDrawable, BiCallback<CommonEntry, View> listener) {
    this(new Params());
    builder.setTitle(title).setDesc(desc).setInfoText(info).setInfoUrl(infoUrl).setIcon(iconRes).setWidgetDrawable(widgetIconDrawable).commit();
    clickListener = listener;
  }
  /**
   * Takes the leading icon from a URL, but bindParams still prefers a drawable if the icon holder
   * yields one.
   */
  public CommonEntry(String title, CharSequence info, String infoUrl, String iconUrl, int widgetIconRes, BiCallback<CommonEntry, View> listener) {
    this(new Params());
    builder.setTitle(title).setInfoText(info).setInfoUrl(infoUrl).setIconUrl(iconUrl).setWidgetIcon(widgetIconRes).commit();
    clickListener = listener;
  }

  /**
   * Params is kept by reference, not copied, so entries built from one Params share and redraw the
   * same state. Both subscriptions pass errors to RxJava's ERROR_CONSUMER.
   */
  public CommonEntry(Params params) {
    builder = new Builder(params);
    titleSubject.subscribe(title -> builder.setTitle(title).commit(),
            Functions.ERROR_CONSUMER);
    infoSubject.subscribe(info -> builder.setInfoText(info).setProgressVisible(false).commit(), Functions.ERROR_CONSUMER);
  }

  /**
   * Starts from a fresh Params; call build() to get an entry that wraps it.
   */
  public static Builder builder() {
    return new Builder(new Params());
  }

  @Override
  public TrackedPresenter createPresenter() {
    return new CommonEntryPresenter();
  }

  /**
   * Taps are ignored when no listener was given, matching what isClickable reports.
   */
  @Override
  public void onItemClick(View v) {
    if (clickListener != null) {
      clickListener.accept(this, v);
    }
  }

  /**
   * While loading is true, bindParams shows the progress bar and hides the info text and info
   * image.
   */
  public void setLoading(boolean loading) {
    builder.setProgressVisible(loading).commit();
  }

  public BehaviorSubject<CharSequence> getInfo() {
    return infoSubject;
  }

  @Override
  public boolean isClickable() {
    return clickListener != null;
  }

  public BehaviorSubject<CharSequence> getTitle() {
    return titleSubject;
  }

  @Override
  public int getLayout() {
    // A layoutId of 0 gives R.layout.AZg; any other id set through setLayoutId is returned as is.
    return layoutId == 0 ?R.layout.AZg : layoutId;
  }

  /**
   * Goes through the shared builder and commits, so a bound presenter redraws right away.
   */
  public CommonEntry setSelected(boolean selected) {
    update().setSelected(selected).commit();
    return this;
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Only the "provider" tag yields an object, a new registrar on each call. A null tag throws
    // NullPointerException from equals.
    if (tag.equals("provider"))
      return new CommonEntryAccessorRegistrar();
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    // Any other tag still maps this class, but to null.
    if (tag.equals("provider"))
      map.put(CommonEntry.class, new CommonEntryAccessorRegistrar());
    else
      map.put(CommonEntry.class, null);

    return map;
  }

  public Builder update() {
    return builder;
  }

  /**
   * Setters return this for chaining and only change Params; nothing is drawn until commit().
   */
  public static class Builder {
    public Params params;
    /**
     * Replays the last committed Params to each new subscriber, so a presenter that subscribes
     * after a commit still draws the current state.
     */
    public BehaviorSubject<Params> commitSubject;

    public Builder(@NonNull Params params) {
      this.params = params;
      commitSubject = BehaviorSubject.create();
    }

    public Builder setTitle(int title) {
      params.title.setText(title);
      return this;
    }

    public Builder setTitle(CharSequence title) {
      params.title.setText(title);
      return this;
    }

    public Builder setInfoText(CharSequence info) {
      params.info.setText(info);
      return this;
    }

    public Builder setInfoTextRes(int infoRes) {
      params.info.setText(infoRes);
      return this;
    }

    /**
     * setInfoUrl, setInfoDrawable and setInfoRes exclude each other: each clears the other two, so
     * at most one info image source is set. Info text is kept alongside them.
     */
    public Builder setInfoUrl(String infoUrl) {
      params.infoUrl = infoUrl;
      params.infoDrawable = null;
      params.infoResId = 0;
      return this;
    }

    public Builder setInfoDrawable(Drawable infoDrawable) {
      params.infoUrl = null;
      params.infoDrawable = infoDrawable;
      params.infoResId = 0;
      return this;
    }

    public Builder setInfoRes(int infoResId) {
      params.infoUrl = null;
      params.infoDrawable = null;
      params.infoResId = infoResId;
      return this;
    }

    public Builder setDesc(String desc) {
      params.desc.setText(desc);
      return this;
    }

    public Builder setEnabled(boolean enabled) {
      params.enabled = enabled;
      return this;
    }

    public Builder setIcon(int drawableResId) {
      params.icon.setIcon(drawableResId);
      return this;
    }

    public Builder setIcon(Drawable drawable) {
      params.icon.setIcon(drawable);
      return this;
    }

    public Builder setIconUrl(String url) {
      params.icon.setIconUrl(url);
      return this;
    }

    public Builder setWidgetIcon(int drawableResId) {
      params.widgetIcon.setIcon(drawableResId);
      return this;
    }

    public Builder setWidgetDrawable(Drawable drawable) {
      params.widgetIcon.setIcon(drawable);
      return this;
    }

    public Builder setProgressVisible(boolean loading) {
      params.loading = loading;
      return this;
    }

    public Builder setSelected(boolean selected) {
      params.selected = selected;
      return this;
    }



    /**
     * Sends the same Params instance every time, not a snapshot.
     */
    public void commit() {
      commitSubject.onNext(params);
    }

    /**
     * The new entry wraps this builder's own Params object, so both share state.
     */
    public CommonEntry build() {
      return new CommonEntry(params);
    }
  }

  /**
   * Display state for one row: enabled starts true, loading and selected start false, infoResId
   * starts at 0, and infoUrl and infoDrawable start null.
   */
  static class Params {
    public IconHolder icon = new IconHolder();
    public TextHolder title = new TextHolder();
    public TextHolder info = new TextHolder();
    public TextHolder desc = new TextHolder();
    public IconHolder widgetIcon = new IconHolder();
    public boolean enabled = true;
    public String infoUrl;
    public Drawable infoDrawable;
    public int infoResId;
    public boolean loading;
    public boolean selected;
  }

  @ClassIds
  public static class CommonEntryPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.icon)
    @Nullable
    public KwaiImageView iconView;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.ZNg)
    @Nullable
    public TextView infoView;

    @BindView(R.id.dFg)
    @Nullable
    public KwaiImageView infoImageView;

    @BindView(R.id.Eya)
    @Nullable
    public ImageView widgetView;

    @BindView(R.id.desc)
    public TextView descView;

    @BindView(R.id.progress)
    @Nullable
    public ProgressBar progressBar;

    @TagName
    public CommonEntry.Builder builder;

    /**
     * Disposed on rebind and on destroy, so a reused presenter never draws another row's state.
     */
    public Disposable disposable;

    @Override
    public void onBind() {
      // Drops any earlier subscription first, so a previous builder cannot keep redrawing this
      // view.
      if (disposable != null) {
        disposable.dispose();
      }
      disposable = null;
      // Without a builder, the view keeps whatever it last showed.
      if (builder == null) {
        return;
      }
      final CommonEntryPresenter presenter = this;
      // observeOn moves each Params to the main thread before views are touched, and the
      // BehaviorSubject delivers the last commit immediately.
      disposable = builder.commitSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(params -> presenter.bindParams(params), ErrorLogConsumer.INSTANCE);
    }

    @Override
    public void onDestroy() {
      if (disposable != null) {
        disposable.dispose();
      }
      disposable = null;
    }

    /**
     * Later blocks override earlier ones, so the progress bar beats the info image, which beats
     * the info text. For example, info text "5M" with infoResId set and loading false shows the
     * image and hides the text; with loading true, both are hidden.
     */
    private void bindParams(CommonEntry.Params params) {
      getRootView().setEnabled(params.enabled);
      getRootView().setSelected(params.selected);
      if (iconView != null) {
        // A drawable from the icon holder wins over its URL; with neither, the icon is removed
        // from the layout.
        Drawable drawable = params.icon.getDrawable(getContext());
        if (drawable != null) {
          iconView.setImageDrawable(drawable);
          iconView.setVisibility(View.VISIBLE);
        } else if (!StringUtils2.isEmpty(params.icon.getIconUrl())) {
          iconView.setImageUrl(params.icon.getIconUrl());
          iconView.setVisibility(View.VISIBLE);
        } else {
          iconView.setVisibility(View.GONE);
        }
      }
      if (titleView != null) {
        titleView.setText(params.title.resolveText(getContext()));
      }
      if (descView != null) {
        if (!StringUtils2.isEmpty(params.desc.resolveText(getContext()))) {
          descView.setVisibility(View.VISIBLE);
          descView.setText(params.desc.resolveText(getContext()));
        } else {
          descView.setVisibility(View.GONE);
        }
      }
      if (widgetView != null) {
        Drawable drawable = params.widgetIcon.getDrawable(getContext());
        // A null drawable hides the widget view.
        widgetView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        widgetView.setImageDrawable(drawable);
      }
      if (infoView != null) {
        CharSequence text = params.info.resolveText(getContext());
        if (!StringUtils2.isEmpty(text)) {
          infoView.setVisibility(View.VISIBLE);
          infoView.setText(text);
          if (infoImageView != null) {
            infoImageView.setVisibility(View.GONE);
          }
        } else {
          infoView.setVisibility(View.GONE);
        }
      }
      if (infoImageView != null) {
        // Tries drawable, then resource id, then URL, and shows the first one present.
        if (params.infoDrawable != null) {
          infoImageView.setVisibility(View.VISIBLE);
          infoImageView.getHierarchy().setImage(params.infoDrawable, 1, true);
          if (infoView != null) {
            infoView.setVisibility(View.GONE);
          }
        } else if (params.infoResId != 0) {
          infoImageView.setVisibility(View.VISIBLE);
          infoImageView.setImageRes(params.infoResId, 0, 0);
          if (infoView != null) {
            infoView.setVisibility(View.GONE);
          }
        } else if (params.infoUrl != null) {
          infoImageView.setVisibility(View.VISIBLE);
          infoImageView.setImageUrl(params.infoUrl);
          if (infoView != null) {
            infoView.setVisibility(View.GONE);
          }
        } else {
          infoImageView.setVisibility(View.GONE);
        }
      }
      if (progressBar != null) {
        if (params.loading) {
          progressBar.setVisibility(View.VISIBLE);
          if (infoView != null) {
            infoView.setVisibility(View.GONE);
          }
          if (infoImageView != null) {
            infoImageView.setVisibility(View.GONE);
          }
        } else {
          progressBar.setVisibility(View.GONE);
        }
      }
    }

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("injector"))
        return new CommonEntryPresenterInfo();
      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      Map<Class, Object> map = new HashMap<>();
      if (tag.equals("injector"))
        map.put(CommonEntryPresenter.class, new CommonEntryPresenterInfo());
      else
        map.put(CommonEntryPresenter.class, null);

      return map;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
      return new CommonEntryViewBinder((CommonEntryPresenter) target, view);
    }
  }
}
