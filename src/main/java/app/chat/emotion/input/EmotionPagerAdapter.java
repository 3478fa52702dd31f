/*
 * Lays the pages of several emotion packages out in one ViewPager. The page total is the sum of
 * EmotionPager's per-package page counts, and each position gets either an emoji page presenter or
 * a third-type page presenter. instantiateItem inflates each page once, binds its presenter
 * through a holder and caches the view in pageViews, so later visits reuse the page and
 * destroyItem only detaches it. The listeners are copied into the presenter arguments at bind
 * time, so they need to be set before pages are instantiated. destroy() tears down the cached
 * presenters and drops the cache.
 */
package app.chat.emotion.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.presenter.EmojiPagePresenter;
import com.kuaishou.athena.business.chat.emotion.presenter.ThirdEmotionPagePresenter;
import com.kwai.emotion.data.EmotionPackage;
import com.kwai.emotion.db.entity.EmotionInfo;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.bridge.NamedValue;
import app.emotion.binding.EmotionPresenterArgs;
import app.feed.presenter.TrackedPresenter;

import java.util.Iterator;
import java.util.List;

public class EmotionPagerAdapter extends PagerAdapter {
  public EmotionClickListener emojiListener;
  
  public List<EmotionPackage> emotionPackages;
  
  /**
   * Page total, taken once in the constructor. pageViews is sized from it, so positions have to
   * stay below this value.
   */
  public int mCount;
  
  /**
   * Cache of inflated pages indexed by position. Entries outlive destroyItem, so a page that comes
   * back into view keeps its bound presenter.
   */
  public View[] pageViews;
  
  public EmotionSelectListener thirdListener;
  
  public EmotionPagerAdapter(List<EmotionPackage> emotionPackages) {
    this.emotionPackages = emotionPackages;
    this.mCount = getCount();
    this.pageViews = new View[this.mCount];
  }
  
  public static List packagesOf(EmotionPagerAdapter adapter) {
    return adapter.emotionPackages;
  }
  
  public static EmotionClickListener emojiListenerOf(EmotionPagerAdapter adapter) {
    return adapter.emojiListener;
  }
  
  public static EmotionSelectListener thirdListenerOf(EmotionPagerAdapter adapter) {
    return adapter.thirdListener;
  }
  
  // Pages of the first package are emoji pages unless that package is of type 3.
  private int getItemType(int position) {
    // Example: if the first package has 2 pages, positions 0 and 1 are type 1 and position 2
    // onward is type 3. The package list must not be empty.
    if (this.emotionPackages.get(0).mType == 3)
      return 3; 
    return (position < EmotionPager.getPageCount(this.emotionPackages.get(0))) ? 1 : 3;
  }
  
  private PagePresenterHolder createPresenter(View view, int itemType) {
    // Type 1 gets an emoji holder and type 3 a third-type holder. Any other type gets no holder,
    // which leaves the page unbound.
    if (itemType != 1) {
      if (itemType != 3)
        return null; 
      return new ThirdPagePresenterHolder(view);
    } 
    return new EmojiPagePresenterHolder(view);
  }
  
  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    View[] pageViews = this.pageViews;
    // Only detaches the view; it stays in pageViews with its presenter for reuse.
    if (pageViews != null && pageViews[position] != null)
      container.removeView(pageViews[position]); 
  }
  
  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return (view == object);
  }
  
  public List<EmotionPackage> getPackages() {
    return this.emotionPackages;
  }
  
  public void destroy() {
    if (this.pageViews != null) {
      int i = 0;
      while (true) {
        View[] pageViews = this.pageViews;
        if (i < pageViews.length) {
          View view = pageViews[i];
          // Only tags that are TrackedPresenter instances are destroyed; other tags and empty
          // slots are skipped.
          if (view != null && view.getTag() != null && view.getTag() instanceof TrackedPresenter)
            ((TrackedPresenter)view.getTag()).destroy(); 
          i++;
          continue;
        } 
        break;
      } 
    } 
    this.pageViews = null;
  }
  
  @Override
  @NonNull
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view;
    View[] pageViews = this.pageViews;
    // A cached page is reused without binding its presenter again.
    if (pageViews != null && pageViews[position] != null) {
      view = pageViews[position];
    } else {
      view = LayoutInflater.from(container.getContext()).inflate(R.layout.lYg, container, false);
      PagePresenterHolder pagePresenterHolder = createPresenter(view, getItemType(position));
      if (pagePresenterHolder != null)
        pagePresenterHolder.bindPage(position, container); 
      this.pageViews[position] = view;
    } 
    // A cached view may still be attached to an old parent, and addView throws for a view that
    // already has a parent, so the view is removed first.
    if (view.getParent() != null)
      ((ViewGroup)view.getParent()).removeView(view); 
    container.addView(view);
    return view;
  }
  
  @Override
  public int getCount() {
    int pageCount = 0;
    // Needs a non-null package list; with no packages the total is 0.
    Iterator<EmotionPackage> iterator = this.emotionPackages.iterator();
    while (iterator.hasNext())
      pageCount += EmotionPager.getPageCount(iterator.next()); 
    return pageCount;
  }
  
  public void setEmojiListener(EmotionClickListener emojiListener) {
    this.emojiListener = emojiListener;
  }
  
  public void setThirdListener(EmotionSelectListener thirdListener) {
    this.thirdListener = thirdListener;
  }
  
  public class EmojiPagePresenterHolder extends PagePresenterHolder {
    public EmojiPagePresenterHolder(View view) {
      super();
      this.view = view;
    }
    
    @Override
    public void bindPage(int position, ViewGroup container) {
      // Creates the presenter on the page view and binds it with this position's emotions from
      // EmotionPager under the name Emotions, plus the emoji listener and the container. The
      // presenter is then stored as the page's tag for destroy().
      PresenterV2 presenter = new EmojiPagePresenter();
      presenter.create(this.view);
      List<EmotionInfo> list = EmotionPager.getPageEmotionsAcrossPackages(EmotionPagerAdapter.this.emotionPackages, position);
      EmotionPresenterArgs emotionPresenterArgs = new EmotionPresenterArgs();
      emotionPresenterArgs.emojiClickListener = EmotionPagerAdapter.this.emojiListener;
      emotionPresenterArgs.containerView = container;
      presenter.bind(new NamedValue("Emotions", list), emotionPresenterArgs);
      this.view.setTag(presenter);
    }
  }
  
  public abstract class PagePresenterHolder {
    public View view;
    
    public abstract void bindPage(int position, ViewGroup container);
  }
  
  public class ThirdPagePresenterHolder extends PagePresenterHolder {
    public ThirdPagePresenterHolder(View view) {
      super();
      this.view = view;
    }
    
    @Override
    public void bindPage(int position, ViewGroup container) {
      // Same steps as the emoji holder, but with the third-type presenter, EmotionPager's page
      // list for this position and the third listener.
      PresenterV2 presenter = new ThirdEmotionPagePresenter();
      presenter.create(this.view);
      List<EmotionInfo> list = EmotionPager.getPageOfPackages(EmotionPagerAdapter.this.emotionPackages, position);
      EmotionPresenterArgs emotionPresenterArgs = new EmotionPresenterArgs();
      emotionPresenterArgs.emotionClickListener = EmotionPagerAdapter.this.thirdListener;
      emotionPresenterArgs.containerView = container;
      presenter.bind(new NamedValue("Emotions", list), emotionPresenterArgs);
      this.view.setTag(presenter);
    }
  }
}
