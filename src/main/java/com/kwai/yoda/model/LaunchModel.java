/*
 * Describes how a web page is launched: its URL, package ids, business id, and its top-bar,
 * status-bar, background and back-navigation styling. Callers fill a Builder, whose setters start
 * from defaults and drop invalid values, and build() then copies each builder field into the
 * model. The constructor also turns the data params into a JSON string and assembles a
 * launch-options JSON string from eight builder fields plus any extra options the caller gave. The
 * restricted setters change single fields after construction; they run no validation and do not
 * rebuild either JSON string, so both keep their build-time values.
 */
package com.kwai.yoda.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.util4.ColorUtils;

import androidx.annotation.ColorInt;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchModel implements Serializable {
  public static final long serialVersionUID = -1335667910317272195L;

  // launch options
  public String mUrl;
  /**
   * May be null when no hy id setter was called, and holds the same set instance the builder held.
   */
  public Set<String> mHyIdSet;
  public String mBizId;
  public String mTitle;
  public String mTitleColor;
  public String mName;
  public String mTopBarPosition;
  public String mTopBarBgColor;
  public String mTopBarBorderColor;
  public String mStatusBarColorType;
  public String mStatusBarBgColor;
  public String mTitleBarBgColor;
  public String mWebViewBgColor;
  public String mProgressBarColor;
  public String mSlideBackBehavior;
  public String mPhysicalBackBehavior;

  public boolean mEnableLoading;
  public boolean mEnableErrorPage;
  public boolean mEnableProgress;
  /**
   * JSON text of the builder's data params, or "{}" when a builder gave none.
   */
  public String mDataParams;

  /**
   * JSON text merged from styling fields and extra options at build time; later setter calls on
   * the model do not refresh it.
   */
  public String mLaunchOptions;

  /**
   * Mutable collector of launch settings. Its fields start at the defaults below, so options left
   * unset still give a complete model, and its setters return the builder for chaining, except
   * setUrl.
   */
  public static class Builder {
    public String mUrl;
    public Set<String> mHyIdSet;
    public String mBizId;
    public String mTitle;
    /**
     * Black in the hex form ColorUtils produces; the white defaults below come from the same
     * conversion.
     */
    public String mTitleColor = ColorUtils.toHexColor(Color.BLACK);
    public String mName;
    public String mTopBarPosition = "default";
    public String mTopBarBgColor = ColorUtils.toHexColor(Color.WHITE);
    public String mTopBarBorderColor = "transparent";
    public String mStatusBarColorType = "dark";
    public String mStatusBarBgColor = ColorUtils.toHexColor(Color.WHITE);
    public String mTitleBarBgColor = ColorUtils.toHexColor(Color.WHITE);
    public String mWebViewBgColor = ColorUtils.toHexColor(Color.WHITE);
    /**
     * Has no default, so the model's progress bar color stays null unless it is set.
     */
    public String mProgressBarColor;
    public String mSlideBackBehavior = "default";
    public String mPhysicalBackBehavior = "backOrClose";

    public boolean mEnableLoading;
    public boolean mEnableErrorPage;
    public boolean mEnableProgress;
    public JSONObject mDataParams;

    public JSONObject mLaunchOptions;

    public Builder(String url) {
      mUrl = url;
    }

    /**
     * Returns void, unlike the other builder setters, so it cannot be chained.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setUrl(String url) {
      mUrl = url;
    }

    /**
     * Replaces any earlier set. Duplicate ids collapse, so ("a", "b", "a") gives {a, b}, and no
     * arguments give an empty set rather than null. The array itself must not be null, because its
     * length is read.
     */
    public Builder setHyIds(String... hyIds) {
      if (hyIds.length == 0) {
        mHyIdSet = new HashSet<>();
      } else {
        mHyIdSet = new HashSet<>(Arrays.asList(hyIds));
      }
      return this;
    }

    /**
     * Keeps the caller's set itself, so later changes the caller makes to it show up in the built
     * model.
     */
    public Builder setHyIdSet(Set<String> hyIdSet) {
      mHyIdSet = hyIdSet;
      return this;
    }

    public Builder setBizId(String bizId) {
      mBizId = bizId;
      return this;
    }

    public Builder setTitle(String title) {
      mTitle = title;
      return this;
    }

    /**
     * Text that ColorUtils does not accept as hex is ignored, and the previous color (black by
     * default) remains.
     */
    public Builder setTitleColor(String titleColor) {
      if (ColorUtils.isHexColor(titleColor)) {
        this.mTitleColor = titleColor;
      }
      return this;
    }

    public Builder setTitleColor(@ColorInt int titleColor) {
      this.mTitleColor = ColorUtils.toHexColor(titleColor);
      return this;
    }

    public Builder setName(String name) {
      mName = name;
      return this;
    }

    /**
     * Only the exact, case-sensitive values default, fixed and none are kept; anything else, such
     * as null or FIXED, leaves the current position.
     */
    public Builder setTopBarPosition(String position) {
      if ("default".equals(position)
          || "fixed".equals(position)
          || "none".equals(position)) {
        this.mTopBarPosition = position;
      }
      return this;
    }

    public Builder setTopBarBgColor(String color) {
      if (ColorUtils.isHexColor(color)) {
        this.mTopBarBgColor = color;
      }
      return this;
    }

    public Builder setTopBarBgColorId(@ColorInt int color) {
      this.mTopBarBgColor = ColorUtils.toHexColor(color);
      return this;
    }

    public Builder setTopBarBorderColor(String color) {
      if (ColorUtils.isHexColor(color)) {
        this.mTopBarBorderColor = color;
      }
      return this;
    }

    public Builder setTopBarBorderColorId(@ColorInt int color) {
      this.mTopBarBorderColor = ColorUtils.toHexColor(color);
      return this;
    }

    /**
     * Rejects only null or empty text; any other value is stored as given.
     */
    public Builder setStatusBarColorType(String colorType) {
      if (!TextUtils.isEmpty(colorType)) {
        this.mStatusBarColorType = colorType;
      }
      return this;
    }

    public Builder setStatusBarBgColor(String color) {
      if (ColorUtils.isHexColor(color)) {
        this.mStatusBarBgColor = color;
      }
      return this;
    }

    public Builder setStatusBarBgColorId(@ColorInt int color) {
      this.mStatusBarBgColor = ColorUtils.toHexColor(color);
      return this;
    }

    public Builder setTitleBarBgColor(String color) {
      if (ColorUtils.isHexColor(color)) {
        this.mTitleBarBgColor = color;
      }
      return this;
    }

    public Builder setTitleBarBgColorId(@ColorInt int color) {
      this.mTitleBarBgColor = ColorUtils.toHexColor(color);
      return this;
    }

    /**
     * Unlike the other string color setters this checks only for empty text, not hex format, so
     * any non-empty string replaces the white default.
     */
    public Builder setWebViewBgColor(String color) {
      if (!TextUtils.isEmpty(color)) {
        this.mWebViewBgColor = color;
      }
      return this;
    }

    public Builder setWebViewBgColorId(@ColorInt int color) {
      this.mWebViewBgColor = ColorUtils.toHexColor(color);
      return this;
    }

    /**
     * Stores null or any text without a check.
     */
    public Builder setProgressBarColor(String color) {
      this.mProgressBarColor = color;
      return this;
    }

    public Builder setSlideBackBehavior(String behavior) {
      if (!TextUtils.isEmpty(behavior)) {
        this.mSlideBackBehavior = behavior;
      }
      return this;
    }

    /**
     * No check, so null replaces the backOrClose default.
     */
    public Builder setPhysicalBackBehavior(String behavior) {
      this.mPhysicalBackBehavior = behavior;
      return this;
    }

    public Builder setEnableLoading(boolean enableLoading) {
      mEnableLoading = enableLoading;
      return this;
    }

    public Builder setEnableErrorPage(boolean enableErrorPage) {
      mEnableErrorPage = enableErrorPage;
      return this;
    }

    public Builder setEnableProgress(boolean enableProgress) {
      mEnableProgress = enableProgress;
      return this;
    }

    public Builder setDataParams(JSONObject dataParams) {
      mDataParams = dataParams;
      return this;
    }

    /**
     * Extra entries merged into the model's launch-options JSON, where they replace styling keys
     * of the same name.
     */
    public Builder setLaunchOptions(JSONObject launchOptions) {
      mLaunchOptions = launchOptions;
      return this;
    }

    public String getUrl() {
      return mUrl;
    }

    public String getBizId() {
      return mBizId;
    }

    /**
     * Each call makes a new model from the builder's current values, and the hy id set is shared
     * with the builder, not copied.
     */
    public LaunchModel build() {
      return new LaunchModel(this);
    }
  }

  /**
   * A null builder leaves every field null or false, both JSON strings included.
   */
  public LaunchModel(Builder builder) {
    if (builder != null) {
      this.mUrl = builder.mUrl;
      this.mHyIdSet = builder.mHyIdSet;
      this.mBizId = builder.mBizId;
      this.mTitle = builder.mTitle;
      this.mTitleColor = builder.mTitleColor;
      this.mName = builder.mName;
      this.mTopBarPosition = builder.mTopBarPosition;
      this.mTopBarBgColor = builder.mTopBarBgColor;
      this.mTopBarBorderColor = builder.mTopBarBorderColor;
      this.mStatusBarColorType = builder.mStatusBarColorType;
      this.mStatusBarBgColor = builder.mStatusBarBgColor;
      this.mTitleBarBgColor = builder.mTitleBarBgColor;
      this.mWebViewBgColor = builder.mWebViewBgColor;
      this.mProgressBarColor = builder.mProgressBarColor;
      this.mSlideBackBehavior = builder.mSlideBackBehavior;
      this.mPhysicalBackBehavior = builder.mPhysicalBackBehavior;
      this.mEnableLoading = builder.mEnableLoading;
      this.mEnableErrorPage = builder.mEnableErrorPage;
      this.mEnableProgress = builder.mEnableProgress;
      JSONObject dataParams = builder.mDataParams;
      // Gives a built model valid JSON text even without data params: none becomes "{}".
      if (dataParams == null) {
        this.mDataParams = new JSONObject().toString();
      } else {
        this.mDataParams = dataParams.toString();
      }
      // Starts from eight styling values, then lays the caller's options over them.
      JSONObject launchOptions = new JSONObject();
      try {
        // JSONObject.put with a null value removes the key, so an unset title is left out of the
        // output instead of being written as null.
        launchOptions.put("titleColor", builder.mTitleColor);
        launchOptions.put("statusBarColorType", builder.mStatusBarColorType);
        launchOptions.put("onSlideBack", builder.mSlideBackBehavior);
        launchOptions.put("title", builder.mTitle);
        launchOptions.put("webviewBgColor", builder.mWebViewBgColor);
        launchOptions.put("topBarBorderColor", builder.mTopBarBorderColor);
        launchOptions.put("topBarBgColor", builder.mTopBarBgColor);
        launchOptions.put("topBarPosition", builder.mTopBarPosition);
        // Options given through setLaunchOptions are added last and take precedence.
        if (builder.mLaunchOptions != null) {
          // Example: title Home with options {title: X, foo: 1} yields title X and foo 1 in the
          // JSON, while getTitle still returns Home because the model field comes from the
          // builder.
          Iterator<String> keys = builder.mLaunchOptions.keys();
          while (keys.hasNext()) {
            String key = keys.next();
            launchOptions.put(key, builder.mLaunchOptions.opt(key));
          }
        }
      } catch (JSONException e) {
        // put throws JSONException for values such as NaN; entries added before the failure are
        // kept and still serialised below.
        e.printStackTrace();
      }
      // Runs even after an exception, so mLaunchOptions is never null once a builder was given.
      this.mLaunchOptions = launchOptions.toString();
    }
  }

  public String getUrl() {
    return mUrl;
  }

  public Set<String> getHyIdSet() {
    return mHyIdSet;
  }

  public String getBizId() {
    return mBizId;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getTitleColor() {
    return mTitleColor;
  }

  public String getName() {
    return mName;
  }

  public String getTopBarPosition() {
    return mTopBarPosition;
  }

  public String getTopBarBgColor() {
    return mTopBarBgColor;
  }

  public String getTopBarBorderColor() {
    return mTopBarBorderColor;
  }

  public String getStatusBarColorType() {
    return mStatusBarColorType;
  }

  public String getStatusBarBgColor() {
    return mStatusBarBgColor;
  }

  public String getTitleBarBgColor() {
    return mTitleBarBgColor;
  }

  public String getWebViewBgColor() {
    return mWebViewBgColor;
  }

  public String getProgressBarColor() {
    return mProgressBarColor;
  }

  public String getSlideBackBehavior() {
    return mSlideBackBehavior;
  }

  public String getPhysicalBackBehavior() {
    return mPhysicalBackBehavior;
  }

  public boolean isEnableLoading() {
    return mEnableLoading;
  }

  public boolean isEnableErrorPage() {
    return mEnableErrorPage;
  }

  public boolean isEnableProgress() {
    return mEnableProgress;
  }

  public String getDataParams() {
    return mDataParams;
  }

  public String getLaunchOptions() {
    return mLaunchOptions;
  }

  /**
   * The restricted setters below assign values without the builder's checks and neither rebuild
   * mLaunchOptions nor reformat mDataParams.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setUrl(String url) {
    this.mUrl = url;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setHyIdSet(Set<String> hyIdSet) {
    this.mHyIdSet = hyIdSet;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setBizId(String bizId) {
    this.mBizId = bizId;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTitle(String title) {
    this.mTitle = title;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTitleColor(String titleColor) {
    this.mTitleColor = titleColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setName(String name) {
    this.mName = name;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTopBarPosition(String position) {
    this.mTopBarPosition = position;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTopBarBgColor(String color) {
    this.mTopBarBgColor = color;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTopBarBorderColor(String color) {
    this.mTopBarBorderColor = color;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setStatusBarColorType(String colorType) {
    this.mStatusBarColorType = colorType;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setStatusBarBgColor(String color) {
    this.mStatusBarBgColor = color;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTitleBarBgColor(String color) {
    this.mTitleBarBgColor = color;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setWebViewBgColor(String color) {
    this.mWebViewBgColor = color;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setProgressBarColor(String color) {
    this.mProgressBarColor = color;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setSlideBackBehavior(String behavior) {
    this.mSlideBackBehavior = behavior;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setPhysicalBackBehavior(String behavior) {
    this.mPhysicalBackBehavior = behavior;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setEnableLoading(boolean enable) {
    this.mEnableLoading = enable;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setEnableErrorPage(boolean enable) {
    this.mEnableErrorPage = enable;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setEnableProgress(boolean enable) {
    this.mEnableProgress = enable;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setDataParams(String dataParams) {
    this.mDataParams = dataParams;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setLaunchOptions(String launchOptions) {
    this.mLaunchOptions = launchOptions;
  }
}
