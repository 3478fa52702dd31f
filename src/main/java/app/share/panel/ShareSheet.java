/*
 * Builds and shows a bottom-anchored share panel for one object of type T. Callers set callbacks,
 * an optional header and action items through chained setters and ItemBuilder.commit, then call
 * show; the popup builder inflates the layout and calls populateView, which reads that state to
 * fill the header, a row of share channels and a row of actions. Tapping a channel or an action
 * runs its callbacks with the shared object and dismisses the dialog, while tapping the backdrop
 * slides the panel down first.
 */
package app.share.panel;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.model.CDNUrl;

import app.drawee.ImageRequestUtils;
import app.log3.TaskEvent;
import app.share.channel.ShareChannel;
import app.share.channel.ShareChannels;
import app.ui.widget.IconHolder;
import app.ui.widget.TextHolder;
import app.dialog.AltThemedPopupBuilder;

import app.functional.BiCallback;

import app.image.ImageDownloader;
import app.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareSheet<T> {
    /**
     * Action entries in commit order; populateView shows at most the first four.
     */
    public List<ShareItem<T>> items = new ArrayList<>();
    public ShareHeader header;
    public BiCallback<T, ShareChannel> extraCallback;
    /**
     * When null, the channel row is hidden instead of filled; extraCallback runs after it on each
     * channel tap.
     */
    public BiCallback<T, ShareChannel> shareCallback;
    public T obj;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;

    public ShareSheet(@NonNull T shareItem) {
        obj = shareItem;
    }

    /**
     * Called with the inflated popup layout; each tap handler keeps the dialog so it can dismiss
     * it.
     */
    private void populateView(DialogInterface dialog, View root) {
        // A tap here slides the panel down by its own height and dismisses the dialog only when
        // that animation ends.
        root.findViewById(R.id.VKg).setOnClickListener(v -> {
            View sheet = root.findViewById(R.id.WKg);
            sheet.animate().translationY(sheet.getHeight())
                    .setListener(new DismissOnAnimationEnd(ShareSheet.this, dialog));
        });
        // A click listener makes the panel clickable, so touches on it are consumed there and do
        // not reach views behind it.
        root.findViewById(R.id.WKg).setOnClickListener(NoopClickListener.INSTANCE);
        // Slides the panel up from one full panel height below its place (a Y delta of 1.0 of
        // itself) to 0 over 300 ms; fill-before holds it at the start offset until the animation
        // runs.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                1, Animation.RELATIVE_TO_SELF, 0);
        animation.setFillBefore(true);
        animation.setDuration(300);
        root.findViewById(R.id.WKg).setAnimation(animation);

        View headerView = root.findViewById(R.id.eNg);
        // The header shows when it has at least one icon URL or a non-empty title.
        if (header != null && header.isValid()) {
            KwaiImageView coverImage = headerView.findViewById(R.id.PEg);
            // The cover stays hidden until CoverImageCallback receives a drawable.
            coverImage.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(header.icon)) {
                try {
                    // Only the first request built from the icon list is loaded; any exception
                    // leaves the cover hidden and the rest of the header intact.
                    ImageDownloader.download(ImageRequestUtils.createRequests(header.icon.toArray(new CDNUrl[0]))[0], new CoverImageCallback(this, coverImage));
                } catch (Exception ignore) {
                    // Ignored
                }
            }
            ((TextView) headerView.findViewById(R.id.SEg)).setText(header.title);
            TextView summaryView = headerView.findViewById(R.id.REg);
            summaryView.setText(header.summary);

            // An empty summary collapses its view instead of showing blank text.
            if (TextUtils.isEmpty(header.summary)) {
                summaryView.setVisibility(View.GONE);
            }
        } else {
            headerView.setVisibility(View.GONE);
        }

        ViewGroup firstLine = root.findViewById(R.id.CLg);
        ViewGroup secondLine = root.findViewById(butterknife.R.id.actions);
        if (shareCallback != null) {
            List<ShareChannel> channels = ShareChannels.getChannels(root.getContext());
            for (int index = 0; index < channels.size(); index++) {
                ShareChannel channel = channels.get(index);
                View item = LayoutInflater.from(root.getContext()).inflate(R.layout.EZg, firstLine, false);
                ((ImageView) item.findViewById(R.id.fNg)).setImageResource(channel.getIcon());
                ((TextView) item.findViewById(R.id.gNg)).setText(channel.getName(root.getContext()));
                item.setOnClickListener(view -> {
                    // The share callback runs first, then the extra callback; then the dialog
                    // closes and the tap is logged with the channel's reported name.
                    if (shareCallback != null) {
                        shareCallback.accept(obj, channel);
                    }
                    if (extraCallback != null) {
                        extraCallback.accept(obj, channel);
                    }
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("click_area", getChannelName(channel));
                    TaskEvent.sendTaskWithParams("PANEL_SHARE", bundle);
                });
                // Channels at indexes 0 to 3 fill the first row and later ones go to the second
                // row ahead of any items; six channels, for example, put four above and two below.
                if (index > 3) {
                    secondLine.addView(item);
                } else {
                    firstLine.addView(item);
                }
            }
        } else {
            firstLine.setVisibility(View.GONE);
        }

        // The second row hides only when there are no items and no overflow channels.
        if (items.isEmpty() && secondLine.getChildCount() == 0) {
            secondLine.setVisibility(View.GONE);
        } else {
            // Only the first four items are shown, however many channels the row already holds.
            for (int index = 0; index < items.size() && index < 4; index++) {
                ShareItem item = items.get(index);
                View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.EZg, secondLine, false);
                ((ImageView) itemView.findViewById(R.id.fNg)).setImageDrawable(item.icon.getDrawable(root.getContext()));
                ((TextView) itemView.findViewById(R.id.gNg)).setText(item.title.resolveText(root.getContext()));
                itemView.setOnClickListener(view -> {
                    if (item.clickListener != null) {
                        item.clickListener.accept(itemView, obj);
                    }
                    dialog.dismiss();
                });
                secondLine.addView(itemView);
                // Binding runs after the view is in the row, so prepare callbacks see it attached
                // to its parent.
                if (item.bindListener != null) {
                    item.bindListener.accept(itemView, obj);
                }
            }
        }
    }

    public ItemBuilder<T> addItem() {
        return new ItemBuilder<>(this);
    }

    /**
     * Handing populateView to the popup builder puts off all view setup until the popup inflates
     * its layout.
     */
    public void show(Activity activity) {
        new AltThemedPopupBuilder(activity)
                .setPositiveViewBinder(R.layout.FZg, this::populateView)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setOnDismissListener(dismissListener)
                .setOnShowListener(showListener)
                .show();
        // The listeners are cleared once handed on, so a later show on the same sheet opens
        // without them.
        showListener = null;
        dismissListener = null;
    }

    /**
     * Repeated calls overwrite the same header object; a null or empty icon list still allows a
     * header that has a title.
     */
    public ShareSheet<T> setHeader(@Nullable List<CDNUrl> icon, String title, String summary) {
        if (header == null) {
            header = new ShareHeader();
        }
        header.icon = icon;
        header.title = title;
        header.summary = summary;
        return this;
    }

    public static String getChannelName(ShareChannel channel) {
        // Gives the logged click area: an identity of "TIMELINE" lowercases to "timeline" and is
        // reported as "friendscircle", while any other identity is reported lowercased.
        String identity = channel.getIdentity().toLowerCase();
        return identity.contains("timeline") ? "friendscircle" : identity;
    }

    public ShareSheet<T> setExtraCallback(BiCallback<T, ShareChannel> callback) {
        extraCallback = callback;
        return this;
    }

    public ShareSheet<T> setShareCallback(BiCallback<T, ShareChannel> callback) {
        shareCallback = callback;
        return this;
    }

    public ShareSheet<T> setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public ShareSheet<T> setOnShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
        return this;
    }

    private static class ShareHeader {
        public List<CDNUrl> icon;
        public String title;
        public String summary;

        public boolean isValid() {
            return !CollectionUtils.isEmpty(icon) || !TextUtils.isEmpty(title);
        }
    }

    static class ShareItem<T> {
        public IconHolder background;
        public IconHolder icon;
        public TextHolder title;
        public BiCallback<View, T> clickListener;
        public BiCallback<View, T> bindListener;

        public ShareItem() {
            background = new IconHolder();
            icon = new IconHolder();
            title = new TextHolder();
        }
    }

    /**
     * Fills one ShareItem through chained setters; nothing reaches the sheet until commit.
     */
    public static class ItemBuilder<T> {
        public ShareSheet<T> sheet;
        public ShareItem<T> item;

        public ItemBuilder(ShareSheet<T> sheet) {
            this.sheet = sheet;
            this.item = new ShareItem<>();
        }

        public ItemBuilder<T> setBackgroundIconRes(@DrawableRes int resId) {
            item.background.setIcon(resId);
            return this;
        }

        public ItemBuilder<T> setBackgroundIcon(Drawable drawable) {
            item.background.setIcon(drawable);
            return this;
        }

        public ItemBuilder<T> setIcon(@DrawableRes int resId) {
            item.icon.setIcon(resId);
            return this;
        }

        public ItemBuilder<T> setIcon(Drawable drawable) {
            item.icon.setIcon(drawable);
            return this;
        }

        public ItemBuilder<T> setTitle(@StringRes int resId) {
            item.title.setText(resId);
            return this;
        }

        public ItemBuilder<T> setTitle(String string) {
            item.title.setText(string);
            return this;
        }

        public ItemBuilder<T> setClickListener(BiCallback<View, T> callback) {
            item.clickListener = callback;
            return this;
        }

        public ItemBuilder<T> setBindListener(BiCallback<View, T> callback) {
            item.bindListener = callback;
            return this;
        }

        /**
         * Appends the item and returns the sheet so another addItem or show can follow; it must
         * run before show for the item to appear.
         */
        public ShareSheet<T> commit() {
            sheet.items.add(item);
            return sheet;
        }
    }
}
