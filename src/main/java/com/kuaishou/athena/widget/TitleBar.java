/*
 * Builds a title bar with a title, a back-navigation control (an icon or a text) and right-aligned
 * action buttons. Each child view is created only when first needed, unless inflation already
 * supplied one with the matching id. The constructor only stores styled attributes in fields, and
 * onFinishInflate adopts inflated children by id and then turns those fields into views. Window
 * insets pad the bar below the status bar, and dispatchDraw paints the background drawable into
 * that padded strip, plus an optional bottom divider. Action buttons are slots in a SparseArray
 * keyed by index; each slot owns up to one text view and one image view in a shared container, and
 * all slots share one click Throttler.
 */
package com.kuaishou.athena.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;

import androidx.annotation.StringRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import app.helper.StringUtils2;
import app.util.Throttler;

public class TitleBar extends RelativeLayout {
  public TextView titleTextView;
  public ImageView navIcon;
  public TextView navText;
  public ViewGroup buttonContainer;

  /**
   * One action-button slot: the content it should show and the views that show it. setButton and
   * setImageButton each hide the other kind of view when given content, so only one kind is
   * visible after either call.
   */
  class ButtonHolder {
    /**
     * Wanted content for the slot; applyButton turns it into views.
     */
    public CharSequence button;
    public Drawable buttonDrawable;
    public TextView buttonText;
    public ImageView buttonImage;

    /**
     * Creates the text view on first use and inserts it at index 0 of the button container, before
     * any children already there. A freshly constructed view has no layout params, so the
     * wrap_content by match_parent fallback is what normally applies.
     */
    private TextView ensureButtonText() {
      if (buttonText == null) {
        Context ctx = new ContextThemeWrapper(getContext(), R.style.Gdh);
        buttonText = new FakeBoldTextView(ctx, null, R.style.Gdh);
        ViewGroup.LayoutParams lp;
        if (buttonText.getLayoutParams() != null) {
          lp = new ViewGroup.LayoutParams(buttonText.getLayoutParams());
        } else {
          lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        buttonText.setId(R.id.tMg);
        getButtonContainer(TitleBar.this).addView(buttonText, 0, lp);
      } else if (buttonText.getParent() == null) {
        getButtonContainer(TitleBar.this).addView(buttonText);
      }
      return buttonText;
    }

    /**
     * Same pattern as ensureButtonText, except the fallback width comes from a dimension resource,
     * giving image buttons a fixed width.
     */
    private ImageView ensureButtonImage() {
      if (buttonImage == null) {
        Context ctx = new ContextThemeWrapper(getContext(), R.style.Idh);
        buttonImage = new ImageView(ctx, null, R.style.Idh);

        ViewGroup.LayoutParams lp;
        if (buttonImage.getLayoutParams() != null) {
          lp = new ViewGroup.LayoutParams(buttonImage.getLayoutParams());
        } else {
          lp = new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.vog), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        buttonImage.setId(R.id.uMg);
        getButtonContainer(TitleBar.this).addView(buttonImage, 0, lp);
      } else if (buttonImage.getParent() == null) {
        getButtonContainer(TitleBar.this).addView(buttonImage);
      }
      return buttonImage;
    }

    /**
     * Rebuilds the slot from the stored content. Both views are removed first, then each kind that
     * has content is added back through its ensure method. If both text and a drawable are set,
     * both views end up shown.
     */
    public void applyButton(){
      detach();
      if(!StringUtils2.isEmpty(button)){
        ensureButtonText().setText(button);
      }
      if(buttonDrawable!=null){
        ensureButtonImage().setImageDrawable(buttonDrawable);
      }

    }

    /**
     * Precondition: every view that exists must currently have a parent, because that parent is
     * cast and used without a check.
     */
    public void detach(){
      if(buttonText!=null){
        ((ViewGroup)buttonText.getParent()).removeView(buttonText);
      }

      if(buttonImage!=null){
        ((ViewGroup)buttonImage.getParent()).removeView(buttonImage);
      }
    }

    /**
     * The text view is created even for empty or null text, which hides it and drops its listener.
     * Non-empty text also clears buttonDrawable and hides the image view.
     */
    public void setButton(CharSequence button) {
      ensureButtonText();
      this.button = button;
      buttonText.setText(button);
      if (StringUtils2.isEmpty(button)) {
        buttonText.setVisibility(View.GONE);
        buttonText.setOnClickListener(null);
      } else {
        buttonText.setText(button);
        buttonText.setVisibility(View.VISIBLE);
        buttonDrawable = null;
        if (buttonImage != null) {
          buttonImage.setImageDrawable(null);
          buttonImage.setVisibility(View.GONE);
          buttonImage.setOnClickListener(null);
        }
      }
    }

    /**
     * A null drawable hides the image view and drops its listener. A non-null one shows it, clears
     * the text content and hides the text view.
     */
    public void setImageButton(Drawable drawable) {
      ensureButtonImage();
      if (drawable == null) {
        buttonImage.setVisibility(View.GONE);
        buttonImage.setOnClickListener(null);
      } else {
        buttonImage.setImageDrawable(drawable);
        buttonImage.setVisibility(View.VISIBLE);
        button = null;
        if (buttonText != null) {
          buttonText.setVisibility(View.GONE);
          buttonText.setOnClickListener(null);
        }
      }
    }

    public void setButtonVisibility(int visibility){
      // Hiding applies to both views; showing only brings back a view that has content.
      if(buttonText!=null && (visibility!=View.VISIBLE || !StringUtils2.isEmpty(button))){
        buttonText.setVisibility(visibility);
      }
      if(buttonImage!=null && (visibility!=View.VISIBLE || buttonImage.getDrawable()!=null)){
        buttonImage.setVisibility(visibility);
      }
    }

    /**
     * Only views that are visible at call time get the listener, so set it after the content. A
     * later setButton or setImageButton clears the listener of the view it hides. Each wrapped
     * click is dropped while the bar's shared throttler reports isThrottled, so taps on different
     * slots count against the same throttler.
     */
    public void setButtonClickListener(final View.OnClickListener l) {
      if (buttonText != null && buttonText.getVisibility() == View.VISIBLE) {
        if (l == null) {
          buttonText.setOnClickListener(null);
        } else {
          buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (getClickGuard(TitleBar.this).isThrottled()) {
                return;
              }
              l.onClick(v);
            }
          });
        }
      }
      if (buttonImage != null && buttonImage.getVisibility() == View.VISIBLE) {
        if (l == null) {
          buttonImage.setOnClickListener(null);
        } else {
          buttonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (getClickGuard(TitleBar.this).isThrottled()) {
                return;
              }
              l.onClick(v);
            }
          });
        }
      }
    }

    public void setTextColor(@ColorRes int textColor) {
      if (buttonText != null) {
        buttonText.setTextColor(textColor);
      }
    }

    public void setEnabled(boolean enabled) {
      if (buttonText != null) {
        buttonText.setEnabled(enabled);
      }
      if (buttonImage != null) {
        buttonImage.setEnabled(enabled);
      }
    }

    /**
     * Adopts an inflated view with the given id: a TextView becomes the text view and an ImageView
     * becomes the image view. Any other type, no match, or a null container leaves the slot
     * unchanged.
     */
    public void bindViews(ViewGroup container, int buttonTextId) {
      if (container == null) {
        return;
      }
      View buttonTextView = container.findViewById(buttonTextId);
      if (buttonTextView instanceof TextView) {
        buttonText = (TextView)buttonTextView;
      } else if (buttonTextView instanceof ImageView) {
        buttonImage = (ImageView) buttonTextView;
      }
    }

    public void setButtonColorFilter(ColorFilter colorFilter) {
      if(buttonText!=null) {
        // A TextView does not redraw on its own when its Paint's filter changes, hence the
        // invalidate that follows.
        buttonText.getPaint().setColorFilter(colorFilter);
        buttonText.invalidate();
      }
      if(buttonImage!=null) {
        buttonImage.setColorFilter(colorFilter);
      }
    }

    }

  /**
   * Slot 0 is created in the constructor from styled attributes; setButtonText and setButtonImage
   * create any other index on first use.
   */
  public SparseArray<ButtonHolder> buttons = new SparseArray<>();
  /**
   * Stored content that onFinishInflate applies and the setters keep current.
   */
  public CharSequence title;
  /**
   * Not the view background: dispatchDraw paints it only over the top inset strip.
   */
  public Drawable background = null;
  public Drawable navIconDrawable;
  public CharSequence navTextContent;

  /**
   * Last applied inset in pixels. It stays 0 until a nonzero inset arrives, and the strip is
   * painted only while it is positive.
   */
  public int topInset = 0;
  public boolean showInsetDecor = true;

  public Throttler clickGuard = new Throttler(800L);
  public boolean divider;
  public Paint dividerPaint;

  public TitleBar(Context context) {
    this(context, null);
  }

  public TitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Reads the styleable by index: 0 is button text, 1 button drawable, 2 background, 3 nav icon, 4
   * nav text, 5 divider (default true) and 6 title. Views for these are built in onFinishInflate,
   * which runs only when the bar is inflated.
   */
  public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.wjh, defStyleAttr,
            R.style.Fdh);
    title = typedArray.getString(6);
    navIconDrawable = typedArray.getDrawable(3);
    navTextContent = typedArray.getString(4);

    ButtonHolder buttonHolder = new ButtonHolder();
    buttonHolder.button = typedArray.getString(0);
    buttonHolder.buttonDrawable = typedArray.getDrawable(1);
    buttons.put(0, buttonHolder);
    background = typedArray.getDrawable(2);
    divider = typedArray.getBoolean(5, true);
    typedArray.recycle();

    // Two paths feed applyTopInset: the compat listener set here and the fitSystemWindows
    // override. While the listener is set, the view's own onApplyWindowInsets is not called; the
    // insets are returned unchanged.
    setFitsSystemWindows(true);
    ViewCompat.setOnApplyWindowInsetsListener(this, (androidx.core.view.OnApplyWindowInsetsListener) (v, insets) -> {
      applyTopInset(insets.getSystemWindowInsetTop());
      return insets;
    });

    dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dividerPaint.setStrokeWidth(1.f);
    dividerPaint.setStyle(Paint.Style.STROKE);
    dividerPaint.setColor(context.getResources().getColor(R.color.Vlg));
    // Together with onTouchEvent always returning true, touches on the bar are consumed and never
    // reach views behind it.
    setClickable(true);
  }

  // Pads the bar below the status bar and grows its height by the same amount.
  private void applyTopInset(int newTopInset) {
    // A zero inset is ignored and keeps whatever top padding is already set.
    if (newTopInset == 0) {
      return;
    }

    // The difference is taken against the current top padding. For example, padding 0 and inset 72
    // give a diff of 72; a repeated call with 72 gives 0 and returns at the next check.
    int diff = newTopInset - getPaddingTop();
    if (diff == 0) {
      return;
    }

    topInset = newTopInset;
    invalidate();

    // Left and right padding are kept, and bottom padding is forced to 0.
    setPadding(getPaddingLeft(), newTopInset, getPaddingRight(), 0);

    // Needs layout params to already be set; a wrap_content or match_parent height, which are
    // negative constants, is left as is.
    ViewGroup.LayoutParams lp = getLayoutParams();
    if (lp.height >= 0) {
      // For example, a fixed height of 144 with a diff of 72 becomes 216, so 144 pixels remain
      // below the inset.
      lp.height += diff;
    }
  }

  /**
   * Creates the right-aligned container on first use. If a child with id cCg was inflated,
   * onFinishInflate adopts it first, so no second container is created.
   */
  private ViewGroup ensureButtonContainer() {
    if (buttonContainer == null) {
      Context ctx = new ContextThemeWrapper(getContext(), R.style.Hdh);
      buttonContainer = new LinearLayout(ctx, null, R.style.Hdh);
      LayoutParams lp;
      if (buttonContainer.getLayoutParams() != null) {
        lp = new LayoutParams(buttonContainer.getLayoutParams());
      } else {
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      }
      lp.addRule(ALIGN_PARENT_RIGHT);
      buttonContainer.setId(R.id.cCg);
      addView(buttonContainer, lp);
    }
    return buttonContainer;
  }

  /**
   * The title is match_parent in both directions and has no layout rules, so it covers the whole
   * bar and overlaps the nav and button views.
   */
  private TextView ensureTitleView() {
    if (titleTextView == null) {
      Context ctx = new ContextThemeWrapper(getContext(), R.style.Kdh);
      titleTextView = new FakeBoldTextView(ctx, null, R.style.Kdh);
      LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      titleTextView.setId(R.id.title);
      addView(titleTextView, lp);
    }
    return titleTextView;
  }

  /**
   * The default click calls onBackPressed only if the context is an Activity when the view is
   * created; a wrapped context gets no default action. setNavIconClickListener can replace the
   * default.
   */
  private ImageView ensureNavIcon() {
    if (navIcon == null) {
      Context ctx = new ContextThemeWrapper(getContext(), R.style.Jdh);
      navIcon = new ImageView(ctx, null, R.style.Jdh);
      LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      navIcon.setId(R.id.sIg);
      addView(navIcon, lp);
      if (getContext() instanceof Activity) {
        navIcon.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
      }
    }
    return navIcon;
  }

  /**
   * Same pattern as ensureNavIcon, including the default back action.
   */
  private TextView ensureNavText() {
    if (navText == null) {
      Context ctx = new ContextThemeWrapper(getContext(), R.style.Gdh);
      navText = new FakeBoldTextView(ctx, null, R.style.Gdh);
      LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      navText.setId(R.id.tIg);
      addView(navText, lp);
      if (getContext() instanceof Activity) {
        navText.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
      }
    }
    return navText;
  }

  public void setTitle(CharSequence text) {
    title = text;
    ensureTitleView().setText(text);
  }

  public void setTitleColor(int color) {
    ensureTitleView().setTextColor(color);
  }

  public void setNavIconViewVisibility(int visibility) {
    if (navIcon != null) {
      navIcon.setVisibility(visibility);
    }
  }

  public void setNavIconEnabled(boolean enabled) {
    if (navIcon != null) {
      navIcon.setEnabled(enabled);
    }
  }

  /**
   * Nav icon and nav text are mutually exclusive, so showing the icon hides the nav text. A null
   * drawable makes the icon INVISIBLE rather than GONE, so it still takes up its space.
   */
  public void setNavIcon(Drawable drawable) {
    navIconDrawable = drawable;
    ensureNavIcon();
    navIcon.setImageDrawable(navIconDrawable);
    navIcon.setVisibility(drawable == null ? View.INVISIBLE : View.VISIBLE);
    if (navText != null) {
      navText.setVisibility(View.INVISIBLE);
    }
  }

  public void setNavIcon(@DrawableRes int iconRes) {
    // A resource id of 0 is mapped to null, which clears the icon.
    setNavIcon(iconRes == 0 ? null : getResources().getDrawable(iconRes));
  }

  /**
   * Mirrors setNavIcon: the text is shown and the icon hidden, and empty text makes the text view
   * INVISIBLE.
   */
  public void setNavText(CharSequence text) {
    navTextContent = text;
    ensureNavText();
    navText.setText(text);
    navText.setVisibility(StringUtils2.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    if (navIcon != null) {
      navIcon.setVisibility(View.INVISIBLE);
    }
  }

  public void setNavText(@StringRes int textRes) {
    setNavText(textRes == 0 ? null : getResources().getString(textRes));
  }

  /**
   * Targets whichever nav control is visible right now, checking the icon first. If neither is
   * visible, the listener is dropped, so call this after setNavIcon or setNavText.
   */
  public void setNavIconClickListener(View.OnClickListener listener) {
    if (navIcon != null && navIcon.getVisibility() == View.VISIBLE) {
      navIcon.setOnClickListener(listener);
    } else if (navText != null && navText.getVisibility() == View.VISIBLE) {
      navText.setOnClickListener(listener);
    }
  }

  public void setShowInsetDecor(final boolean showDecor) {
    this.showInsetDecor = showDecor;
    invalidate();
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Children are drawn first, so the inset strip and the divider are painted on top of them.
    super.dispatchDraw(canvas);
    if (topInset > 0 && background != null && showInsetDecor) {
      // The strip spans y from 0 to topInset, which is exactly the padding that applyTopInset
      // added.
      background.setBounds(0, 0, getWidth(), topInset);
      background.draw(canvas);
    }

    if (divider) {
      canvas.drawLine(0, getHeight(), getWidth(), getHeight(), dividerPaint);
    }
  }

  /**
   * The Rect-based inset callback also feeds applyTopInset, then the default handling runs.
   */
  @Override
  public boolean fitSystemWindows(Rect insets) {
    applyTopInset(insets.top);
    return super.fitSystemWindows(insets);
  }

  public void setDivider(boolean divider) {
    this.divider = divider;
    invalidate();
  }

  public void setEnabledAt(int pos, boolean enabled) {
    // An index with no slot is a no-op; this method never creates slots.
    if (buttons.get(pos) != null) {
      buttons.get(pos).setEnabled(enabled);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Ask for the window insets again so the top padding is reapplied.
    if (ViewCompat.getFitsSystemWindows(this)) {
      ViewCompat.requestApplyInsets(this);
    }
  }

  @Override
  public void onFinishInflate() {
    // Children inflated with the known ids are adopted first, so the ensure methods below reuse
    // them instead of adding duplicates. The container must be bound before slot 0's bindViews
    // searches it.
    super.onFinishInflate();
    View titleView = findViewById(R.id.title);
    if (titleView != null) {
      titleTextView = (TextView) titleView;
    }
    View navIconView = findViewById(R.id.sIg);
    if (navIconView != null) {
      navIcon = (ImageView) navIconView;
    }

    View navTextView = findViewById(R.id.tIg);
    if (navTextView != null) {
      navText = (TextView) navTextView;
    }

    View buttonContainerView = findViewById(R.id.cCg);
    if (buttonContainerView != null) {
      buttonContainer = (ViewGroup) buttonContainerView;
    }
    if (!StringUtils2.isEmpty(title)) {
      ensureTitleView().setText(title);
    }

    if (navIconDrawable != null) {
      ensureNavIcon().setImageDrawable(navIconDrawable);
    }

    // The check is for null, not for empty, so an empty nav text from attributes still creates the
    // text view and hides the icon.
    if (navTextContent != null) {
      ensureNavText().setText(navTextContent);
      if (navIcon != null) {
        navIcon.setVisibility(View.INVISIBLE);
      }
    }

    // Slot 0 adopts an inflated view with id tMg from the container, then applyButton adds back
    // views for whatever content the attributes gave.
    ButtonHolder buttonHolder = buttons.get(0);
    if (buttonHolder != null) {
      buttonHolder.bindViews(buttonContainer, R.id.tMg);
      buttonHolder.applyButton();
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // After each layout, the parent's minimum height is set to this bar's height. For example, t 0
    // and b 216 give 216, so the parent cannot shrink below the bar.
    super.onLayout(changed, l, t, r, b);

    if (getParent() instanceof View) {
      ((View) getParent()).setMinimumHeight(b - t);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Reports every touch as consumed, even when the bar is disabled.
    super.onTouchEvent(event);
    return true;
  }

  public static Throttler getClickGuard(TitleBar bar){
   return bar.clickGuard;
  }

  /**
   * Creates the container if it does not exist yet, so calling this can add it to the bar.
   */
  public static ViewGroup getButtonContainer(TitleBar bar){
    return bar.ensureButtonContainer();
  }

  /**
   * An index with no slot is a no-op, unlike setButtonText and setButtonImage, which create the
   * slot.
   */
  public void setButtonClickListener(int which, final View.OnClickListener l) {
    ButtonHolder buttonHolder = buttons.get(which);
    if(buttonHolder!=null){
      buttonHolder.setButtonClickListener(l);
    }
  }

  public void setButtonClickListner(final View.OnClickListener l) {
    setButtonClickListener(0, l);
  }

  public void setTitleTextViewClickListener(final View.OnClickListener l) {
    ensureTitleView();
    titleTextView.setOnClickListener(l);

  }

  public void setButton(CharSequence charSequence) {
    setButtonText(0, charSequence);
  }

  /**
   * Creates the slot on demand. All slots share one container, and each newly created view is
   * inserted at index 0.
   */
  public void setButtonText(int which, CharSequence charSequence){
    ButtonHolder buttonHolder = buttons.get(which);
    if(buttonHolder==null){
      buttonHolder = new ButtonHolder();
      buttons.put(which, buttonHolder);
    }
    buttonHolder.setButton(charSequence);
  }

  public void setButtonVisiable(int vis){
    ButtonHolder buttonHolder = buttons.get(0);
    if(buttonHolder!=null){
      buttonHolder.setButtonVisibility(vis);
    }
  }

  public void setButtonEnabled(boolean enabled) {
    setEnabledAt(0, enabled);
  }

  public void setImageButton(Drawable drawable) {
    setButtonImage(0, drawable);
  }

  public void setButtonImage(int which, Drawable drawable){
    ButtonHolder buttonHolder = buttons.get(which);
    if(buttonHolder==null){
      buttonHolder = new ButtonHolder();
      buttons.put(which, buttonHolder);
    }
    buttonHolder.setImageButton(drawable);
  }

  public void setButtonTextRes(int which, @StringRes int textRes) {
    setButtonText(which, textRes == 0 ? null : getResources().getString(textRes));
  }

  public void setButton(@StringRes int textRes) {
    setButtonText(0, textRes == 0 ? null : getResources().getString(textRes));
  }

  public void setButtonImageRes(int which, @DrawableRes int iconRes) {
    setButtonImage(which, iconRes == 0 ? null : getResources().getDrawable(iconRes));
  }

  public void setImageButton(@DrawableRes int iconRes) {
    setButtonImage(0, iconRes == 0 ? null : getResources().getDrawable(iconRes));
  }

  public void setTitle(@StringRes int textRes) {
    setTitle(textRes == 0 ? null : getResources().getString(textRes));
  }

  public void setButtonTextColor(@ColorRes int textColor) {
    // Every slot is visited; slots without a text view are skipped inside setTextColor.
    for (int i = buttons.size() - 1; i >= 0; --i) {
      buttons.valueAt(i).setTextColor(textColor);
    }
  }

  /**
   * Covers only the title and the nav icon; action buttons take their filter per slot through
   * setButtonColorFilter.
   */
  public void setColorFilter(ColorFilter colorFilter) {
    if (titleTextView != null) {
      titleTextView.getPaint().setColorFilter(colorFilter);
      titleTextView.invalidate();
    }
    if (navIcon != null) {
      navIcon.setColorFilter(colorFilter);
    }
  }
}
