package com.kwai.yoda.model;

import i.o.f.a.c_2;

import java.io.Serializable;

public class ToastParams implements Serializable {
  /**
   * Changing this value stops earlier serialized toasts from deserializing.
   */
  public static final long serialVersionUID = 7829835287307784330L;

  @c_2("type")
  public String mType;

  @c_2("text")
  public String mText;
}
