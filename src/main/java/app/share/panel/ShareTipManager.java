/*
 * Shows a small popup hint beside an anchor view for a feed item and keeps it aligned while the
 * layout moves. A manager is first bound to an item and an anchor supplier, which files it in a
 * static per-item registry; refreshForItem or refresh then tries to show the tip. Showing waits
 * for the anchor to have a width, places the popup in root-view coordinates, schedules
 * dismissRunnable after three seconds and posts a TipShownEvent on the default EventBus. One-shot
 * layout and scroll listeners call repositionFrom, and each reposition re-arms them only while the
 * window is showing.
 */
package app.share.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import app.functional.Supplier2;
import app.podcast.model.FeedItem;

import app.util2.AppUtils;
import app.main.core.business.share.EmotionPresenter;
import app.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareTipManager {
    public PopupWindow window;
    public int tipType;
    public FeedItem item;
    public SharedPreferences prefs;
    /**
     * Shared by every instance: maps an item id to the managers bound to it, newest first; an id's
     * entry is removed once its list becomes empty.
     */
    public static HashMap<String, List<ShareTipManager>> tipsByItemId = new HashMap<>();
    public Supplier2<View> anchorRef;
    /**
     * Scratch buffer reused by computeLocation; it holds x then y, valid only right after that
     * call.
     */
    public int[] location = new int[2];
    /**
     * Posted on the tip view by showPopup to run 3000 ms after the tip appears.
     */
    public Runnable dismissRunnable = new EmotionPresenter(this);

    @SuppressLint("SharedPreferencesObtain")
    public ShareTipManager(int tipType) {
        this.tipType = tipType;
        prefs = KwaiApp.theApp.getSharedPreferences("share", Context.MODE_PRIVATE);
    }

    private void showTip() {
        // Once a window exists, later calls do nothing; otherwise the tip is skipped unless the
        // manager is bound, the anchor is still supplied, its context is a resumed BaseActivity
        // and the screen is not landscape.
        if (window != null) return;
        if (anchorRef == null || item == null) return;
        View anchor = anchorRef.get();
        if (anchor == null) return;
        if (!(anchor.getContext() instanceof BaseActivity)) return;
        BaseActivity activity = (BaseActivity) anchor.getContext();
        if (!activity.isResumed()) return;
        if (ViewUtils.isLandscape(activity)) return;
        TextView tipView = new TextView(anchor.getContext());

        tipView.setTextSize(14);
        tipView.setTextColor(Color.WHITE);
        tipView.setText("分享好友一起看");
        if (tipType == 1) {
            tipView.setBackgroundResource(R.drawable.bAg);
        } else {
            tipView.setBackgroundResource(R.drawable.aAg);
        }
        tipView.setPadding(AppUtils.dipToPx(10), AppUtils.dipToPx(6), AppUtils.dipToPx(10), AppUtils.dipToPx(10));
        // An UNSPECIFIED spec lets the text view report its natural size, which becomes the
        // popup's width and height.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tipView.measure(spec, spec);
        int tipWidth = tipView.getMeasuredWidth();
        int tipHeight = tipView.getMeasuredHeight();
        // Anchor not laid out yet: wait for its first layout before showing
        if (anchor.getWidth() == 0) {
            anchor.addOnLayoutChangeListener(new ShowTipListener(this, anchor, tipView, tipWidth, tipHeight));
        } else {
            showPopup(anchor, tipView, tipWidth, tipHeight);
        }
    }

    /**
     * No-op when the manager is unbound or the item has no id; otherwise it leaves that id's list
     * and drops the list once it is empty.
     */
    private void unregister() {
        if (item != null) {
            String itemId = item.itemId;
            if (itemId != null) {
                List<ShareTipManager> list = tipsByItemId.get(itemId);
                if (list != null) {
                    list.remove(this);
                    if (list.size() == 0) {
                        tipsByItemId.remove(item.itemId);
                    }
                }
            }
        }
    }

    /**
     * Acts only while the window is showing. It moves the popup with the same formulas as
     * showPopup, but uses the window's current size; -1 for width and height keeps that size.
     */
    private void repositionTip(View anchor) {
        if (window != null && window.isShowing()) {
            computeLocation(anchor);
            int x = location[0];
            int y = location[1];
            if (tipType == 1) {
                window.update(x - window.getWidth(), y - window.getHeight() + AppUtils.dipToPx(10), -1, -1);
            } else {
                float escapingOffset = 0.84745765f;
                window.update((int)(x + anchor.getWidth() / 2 - window.getWidth() * escapingOffset), y - window.getHeight(), -1, -1);
            }
            // Each listener removes itself before calling in, so they are re-armed here; without
            // this the tip would follow only the first move.
            anchor.addOnLayoutChangeListener(new ViewLayoutRepositionListener(this, anchor));
            anchor.getViewTreeObserver().addOnScrollChangedListener(new app.share.panel.ScrollRepositionListener2(this, anchor));
            anchor.getRootView().addOnLayoutChangeListener(new RootViewRepositionListener(this, anchor));
        }
    }

    public static void showPopupFrom(ShareTipManager share, View anchor, View tipView, int tipWidth, int tipHeight) {
        share.showPopup(anchor, tipView, tipWidth, tipHeight);
    }

    // Stores the anchor's position relative to its root view in location
    private void computeLocation(View anchor) {
        anchor.getRootView().getLocationOnScreen(location);
        int rootX = location[0], rootY = location[1];
        anchor.getLocationOnScreen(location);
        // For example, root at (0, 60) on screen and anchor at (500, 900) gives location (500,
        // 840).
        location[0] -= rootX;
        location[1] -= rootY;
    }

    private void showPopup(View anchor, View contentView, int tipWidth, int tipHeight) {
        // The window is created once with the measured size and reused. Disabling clipping lets it
        // extend past the screen edges.
        if (window == null) {
            window = new PopupWindow(contentView, tipWidth, tipHeight);
            window.setClippingEnabled(false);
        }
        // showAtLocation does nothing on a window that is already showing, so it is dismissed
        // first and re-shown at the new position.
        if (window.isShowing()) {
            window.dismiss();
        }
        computeLocation(anchor);
        int x = location[0];
        int y = location[1];
        // Arms one-shot listeners for anchor layout, view-tree scroll and root layout; each
        // triggers repositionTip, which arms the next set.
        anchor.addOnLayoutChangeListener(new RepositionOnLayoutListener(this, anchor));
        anchor.getViewTreeObserver().addOnScrollChangedListener(new app.share.panel.ScrollRepositionListener(this, anchor));
        anchor.getRootView().addOnLayoutChangeListener(new RootLayoutRepositionListener(this, anchor));

        if (tipType == 1) {
            // The tip's right edge sits at the anchor's left and its bottom 10 dp below the
            // anchor's top; x=300, y=800, tip 200x80, 10 dp=30 px gives (100, 750).
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, x - tipWidth, y - tipHeight + AppUtils.dipToPx(10));

        } else {
            // Example: x=100, anchor width 41, tip width 200; 41/2 is integer 20, 120 - 169.49 =
            // -49.49, truncated to -49, with the tip's bottom at the anchor's top.
            float escapingOffset = 0.84745765f;
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, (int)(x + anchor.getWidth() / 2 - tipWidth * escapingOffset), y - tipHeight);
        }
        // Auto-dismisses after 3 s, then tells EventBus subscribers which item's tip appeared.
        contentView.postDelayed(dismissRunnable, 3000L);
        postShownEvent();
    }

    /**
     * Re-attempts showing for every manager bound to the item's id. A null item, a null id or no
     * registered managers do nothing.
     */
    public static void refreshForItem(FeedItem item) {
        if (item != null && item.itemId != null) {
            List<ShareTipManager> list = tipsByItemId.get(item.itemId);
            if (list != null) {
                for (ShareTipManager share : list) {
                    share.refresh();
                }
            }
        }
    }

    private void postShownEvent() {
        EventBus.getDefault().post(new TipShownEvent(item));
    }

    /**
     * Posted on the default EventBus each time a tip is shown; it carries the item bound at that
     * moment.
     */
    public static class TipShownEvent {
        public final FeedItem item;

        public TipShownEvent(FeedItem item) {
            this.item = item;
        }
    }

    public void refresh() {
        showTip();
    }

    /**
     * Clears the anchor, dismisses a showing window and drops its reference, leaves the registry,
     * then forgets the item; bind can make the manager usable again.
     */
    public void destroy() {
        this.anchorRef = null;
        if (window != null && window.isShowing()) {
            window.dismiss();
            window = null;
        }
        unregister();
        item = null;
    }

    public static void repositionFrom(ShareTipManager share, View anchor) {
        share.repositionTip(anchor);
    }

    public void bind(FeedItem item, Supplier2<View> anchorRef) {
        this.anchorRef = anchorRef;
        // Must run before this.item is reassigned, because unregister reads the previous item's
        // id; the new item is then added at the front of its list, and a null item or id leaves it
        // unregistered.
        unregister();
        this.item = item;
        if (item != null && item.itemId != null) {
            List<ShareTipManager> list = tipsByItemId.get(item.itemId);
            if (list == null) {
                list = new ArrayList<>();
                tipsByItemId.put(item.itemId, list);
            }
            list.add(0, this);
        }
    }
}
