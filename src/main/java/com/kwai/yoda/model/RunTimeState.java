/*
 * Mutable record of a page's current URL, ids, title, bar and background styling, back behaviour,
 * feature flags and title-bar buttons. Fields are public and the setters store values without
 * checks. Only four fields have getters; the rest are read directly. Button data is held per
 * position in a map created on the first add.
 */
package com.kwai.yoda.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class RunTimeState implements Serializable {
  public static final long serialVersionUID = 9079145493448604435L;

  public String mUrl;
  public Set<String> mHyIdSet;
  public String mBizId;
  public String mTitle;
  public String mTitleColor;
  public String mName;
  public String mTopBarPosition;
  public String mTopBarBgColor;
  public String mTopBarBorderColor;
  public String mStatusBarPosition;
  public String mStatusBarBgColor;
  public String mStatusBarTextColor;
  public String mWebViewBgColor;
  public String mProgressBarColor;
  public String mSlideBackBehavior;
  public String mPhysicalBackBehavior;

  public boolean mEnableLoading;
  public boolean mEnableErrorPage;
  public boolean mEnableProgress;

  /**
   * Null until the first addTitleButtonInfoMap call; its keys are positions.
   */
  public Map<String, JSONObject> mTitleButtonInfoMap;

  public String getTopBarPosition() {
    return mTopBarPosition;
  }

  public String getStatusBarPosition() {
    return mStatusBarPosition;
  }

  public String getPhysicalBackBehavior() {
    return mPhysicalBackBehavior;
  }

  public String getStatusBarTextColor() {
    return mStatusBarTextColor;
  }

  public void setUrl(String url) {
    this.mUrl = url;
  }

  public void setHyIdSet(Set<String> hyIdSet) {
    this.mHyIdSet = hyIdSet;
  }

  public void setBizId(String bizId) {
    this.mBizId = bizId;
  }

  public void setTitle(String title) {
    this.mTitle = title;
  }

  public void setTitleColor(String titleColor) {
    this.mTitleColor = titleColor;
  }

  public void setName(String name) {
    this.mName = name;
  }

  public void setTopBarPosition(String position) {
    this.mTopBarPosition = position;
  }

  public void setTopBarBgColor(String color) {
    this.mTopBarBgColor = color;
  }

  public void setTopBarBorderColor(String topBarBorderColor) {
    this.mTopBarBorderColor = topBarBorderColor;
  }

  public void setStatusBarPosition(String position) {
    this.mStatusBarPosition = position;
  }

  public void setStatusBarBgColor(String color) {
    this.mStatusBarBgColor = color;
  }

  public void setStatusBarTextColor(String statusBarTextColor) {
    this.mStatusBarTextColor = statusBarTextColor;
  }

  public void setWebViewBgColor(String color) {
    this.mWebViewBgColor = color;
  }

  public void setProgressBarColor(String color) {
    this.mProgressBarColor = color;
  }

  public void setSlideBackBehavior(String behavior) {
    this.mSlideBackBehavior = behavior;
  }

  public void setPhysicalBackBehavior(String behavior) {
    this.mPhysicalBackBehavior = behavior;
  }

  /**
   * Creates the map lazily with initial capacity 2. A second call with the same position replaces
   * the earlier button info, and a null position or info is stored as given, which HashMap allows.
   */
  public void addTitleButtonInfoMap(String position, JSONObject buttonInfo) {
    if (mTitleButtonInfoMap == null) {
      mTitleButtonInfoMap = new HashMap<>(2);
    }
    mTitleButtonInfoMap.put(position, buttonInfo);
  }
}
