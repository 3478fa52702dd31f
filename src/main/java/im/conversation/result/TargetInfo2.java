/*
 * Implements ChatTarget with a target string, a target type and a category id. The two-argument
 * constructor leaves the category at 0, while the three-argument one stores its subBiz argument as
 * the target.
 */
package im.conversation.result;

import app.chat.sync.ChatTarget;

public class TargetInfo2 implements ChatTarget {
  public int targetType;
  public String mTarget;
  public int mCategoryId = 0;

  public TargetInfo2(int targetType, String target) {
    mTarget = target;
    this.targetType = targetType;
  }

  public TargetInfo2(String subBiz, int targetType, int category) {
    mTarget = subBiz;
    this.targetType = targetType;
    this.mCategoryId = category;
  }

  @Override
  public int getCategory() {
    return mCategoryId;
  }

  @Override
  public String getTarget() {
    return mTarget;
  }

  @Override
  public int getTargetType() {
    return targetType;
  }
}
