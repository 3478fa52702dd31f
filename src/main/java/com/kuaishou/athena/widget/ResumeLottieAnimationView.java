/*
 * Animation view that, when attached to a window again, resumes playback if it was left partway
 * through.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ResumeLottieAnimationView extends KwaiLottieAnimationView{

  public static final String TAG = "ResumeLottieAnimationView";

  public ResumeLottieAnimationView(Context context) {
    super(context, null, 0);
  }

  public ResumeLottieAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public ResumeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Frame 0 and the maximum frame are left alone; with a maximum of 60, a frame of 30 resumes.
    if(getFrame()>0 && getFrame()<getMaxFrame()){
      resumeAnimation();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }
}
