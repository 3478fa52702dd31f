/*
 * Fills a dialog layout from DialogParams. ButterKnife binds whichever optional views the layout
 * contains, and populateDialog sets text, icon, list and custom content, hiding any view that has
 * nothing to show. A button click either runs its listener directly or first subscribes to a check
 * Observable; while the check runs, a progress view is shown and the buttons are disabled.
 * Subscriptions collect in one CompositeDisposable, which unbind disposes before it clears click
 * listeners and the callback references held by params.
 */
package com.kuaishou.athena.widget.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.util2.RxUtils;
import app.dialog2.DialogBinderBinding;
import app.dialog2.DialogItemClickListener;
import app.dialog2.DialogParams;
import app.dialog2.OptionAdapter;
import app.emotion.thread.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import io.reactivex.Observable;

public class DialogBinder implements ViewBindingProvider {
    @BindView(R.id.bDg)
    @Nullable
    public TextView title;
    @BindView(R.id.VCg)
    @Nullable
    public TextView message;
    @BindView(R.id.SCg)
    @Nullable
    public TextView extra;
    @BindView(R.id.TCg)
    @Nullable
    public ImageView icon;

    @BindView(R.id.aDg)
    @Nullable
    public ViewGroup root;

    @BindView(R.id.cDg)
    @Nullable
    public View titleLayout;

    @BindView(R.id.RCg)
    @Nullable
    public ViewGroup content;
    @BindView(R.id.UCg)
    @Nullable
    public ListView listView;
    @BindView(R.id.QCg)
    @Nullable
    public View close;
    @BindView(R.id.PCg)
    @Nullable
    public View btnDivider;
    @BindView(R.id.WCg)
    @Nullable
    public TextView negativeButton;
    @BindView(R.id.YCg)
    @Nullable
    public TextView positiveButton;
    @BindView(R.id.XCg)
    @Nullable
    public TextView neutralButton;
    /**
     * Not bound; showProgress inflates it on first use and reuses it afterward.
     */
    public View progressBar;

    public DialogParams params;

    /**
     * Collects the subscriptions started by button checks so that unbind can dispose any that are
     * still pending.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    /**
     * params may be null; the reads below guard against that before touching its fields.
     */
    public DialogBinder(DialogParams params) {
        this.params = params;
    }

    private void showProgress() {
        // The progress view goes into root if it is bound, otherwise into content. With neither
        // bound, only the buttons are disabled.
        ViewGroup parent = root == null ? content : root;
        if (parent != null) {
            if (progressBar == null) {
                progressBar = StringUtils2.inflateView(parent, R.layout.SUg, parent, false);
            }
            // A view can have only one parent, so the progress view is detached before it is
            // re-added. Otherwise addView would throw an IllegalStateException on a second call.
            if (progressBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) progressBar.getParent()).removeView(progressBar);
            }
            parent.addView(progressBar);
        }
        if (positiveButton != null) {
            // Disabling the buttons stops a second click from starting another check while one is
            // running.
            positiveButton.setEnabled(false);
        }
        if (negativeButton != null) {
            negativeButton.setEnabled(false);
        }
        if (neutralButton != null) {
            neutralButton.setEnabled(false);
        }
    }

    private void hideProgress() {
        // The removal is skipped when showProgress never created the view or the view is already
        // detached.
        if (progressBar != null && progressBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        }
        if (positiveButton != null) {
            positiveButton.setEnabled(true);
        }
        if (negativeButton != null) {
            negativeButton.setEnabled(true);
        }
        if (neutralButton != null) {
            neutralButton.setEnabled(true);
        }
    }

    /**
     * The check's work runs on the ASYNC scheduler and its results arrive on MAIN. Progress shows
     * at subscription and hides on a false result or an error. A true result leaves progress shown
     * so the subscriber can run the listener and dismiss.
     */
    private Observable<Boolean> applyProgress(Observable<Boolean> o) {
        return o.subscribeOn(Schedulers.ASYNC).observeOn(Schedulers.MAIN)
                .doOnSubscribe(disposable -> showProgress())
                .doOnNext(result -> {
                    if (!result) {
                        hideProgress();
                    }
                })
                .doOnError(throwable -> hideProgress());
    }

    /**
     * Binds the dialog views and fills them from {@link #params}.
     */
    public void populateDialog(@Nullable DialogInterface dialog, View view) {

        // Binding must come first, because every field read below is null until this call.
        ButterKnife.bind(this, view);

        // Runs before any view is filled and receives the whole dialog view.
        if (params != null && params.neutralViewBinder != null) {
            params.neutralViewBinder.accept(dialog, view);
        }

        if (title != null) {
            // Observable text value wins over a resource id; 0 means no resource, and with neither the view
            // is hidden.
            if (params != null && !StringUtils2.isEmpty(params.title)) {
                title.setText(params.title);
            } else if (params != null && params.titleRes != 0) {
                title.setText(params.titleRes);
            } else {
                title.setVisibility(View.GONE);
            }
        }

        // Follows the same order as the title: non-empty text first, then a nonzero messageId,
        // otherwise the view is hidden.
        if (message != null) {
            if (params != null && !StringUtils2.isEmpty(params.message)) {
                message.setText(params.message);
            } else if (params != null && params.messageId != 0) {
                message.setText(params.messageId);
            } else {
                message.setVisibility(View.GONE);
            }
        }

        if (extra != null) {
            if (params != null && !StringUtils2.isEmpty(params.extra)) {
                extra.setText(params.extra);
            } else if (params != null && params.itemLayoutRes != 0) {
                extra.setText(params.itemLayoutRes);
            } else {
                extra.setVisibility(View.GONE);
            }
        }

        if (icon != null) {
            // A drawable object wins over iconRes, and a zero iconRes with no drawable hides the
            // icon.
            if (params != null && params.icon != null) {
                icon.setImageDrawable(params.icon);
            } else if (params != null && params.iconRes != 0) {
                icon.setImageResource(params.iconRes);
            } else {
                icon.setVisibility(View.GONE);
            }
        }

        // The title row hides only when both title and icon are absent or hidden. This step must
        // follow the title and icon handling because it reads their visibility.
        if (titleLayout != null) {
            if ((title == null || title.getVisibility() == View.GONE)
                    && (icon == null || icon.getVisibility() == View.GONE)) {
                titleLayout.setVisibility(View.GONE);
            }
        }

        if (listView != null) {
            // Sources are tried in order: listAdapter, optionItems, items, checkedItems, then
            // itemsRes. A nonzero messageRes replaces the default item layout for the three
            // ArrayAdapter cases.
            if (params != null && params.listAdapter != null) {
                listView.setAdapter(params.listAdapter);
            } else if (params != null && params.optionItems != null && params.optionItems.size() > 0) {
                listView.setAdapter(new OptionAdapter(listView.getContext(), params.optionItems));
            } else if (params != null && params.items != null && params.items.length > 0) {
                listView.setAdapter(new ArrayAdapter<>(listView.getContext(), params.messageRes == 0 ? R.layout.WUg : params.messageRes, params.items));
            } else if (params != null && params.checkedItems != null && params.checkedItems.length > 0) {
                // checkedItems holds string resource ids, and each is resolved into the same
                // index. For example, two ids become two display strings.
                String[] items = new String[params.checkedItems.length];
                for (int i = 0; i < items.length; i++) {
                    items[i] = listView.getContext().getResources().getString(params.checkedItems[i]);
                }
                listView.setAdapter(new ArrayAdapter<>(listView.getContext(), params.messageRes == 0 ? R.layout.WUg : params.messageRes, items));
            } else if (params != null && params.itemsRes != 0) {
                String[] items = listView.getContext().getResources().getStringArray(params.itemsRes);
                listView.setAdapter(new ArrayAdapter<>(listView.getContext(), params.messageRes == 0 ? R.layout.WUg : params.messageRes, items));
            } else {
                listView.setVisibility(View.GONE);
            }
            // The item click listener is set even when the list has just been hidden.
            listView.setOnItemClickListener(new DialogItemClickListener(this, dialog));
        }

        if (content != null) {
            // Observable custom content view or layout replaces the message and list, and the matching
            // binder then gets that view (or the content container) to fill.
            if (params != null && params.contentView != null) {
                content.addView(params.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (message != null) {
                    message.setVisibility(View.GONE);
                }
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
                if (params != null && params.positiveViewBinder != null) {
                    params.positiveViewBinder.accept(dialog, params.contentView);
                }
            } else if (params != null && params.positiveRes != 0) {
                View.inflate(content.getContext(), params.positiveRes, content);
                if (message != null) {
                    message.setVisibility(View.GONE);
                }
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
                if (params != null && params.positiveViewBinder != null) {
                    params.positiveViewBinder.accept(dialog, content);
                }
            } else {
                // This branch reads message, listView and titleLayout directly, so a layout that
                // binds content without custom content must also contain those views. It relies on
                // their visibility as already set above.
                if (message.getVisibility() == View.GONE && listView.getVisibility() == View.GONE) {
                    content.setVisibility(View.GONE);
                } else if (titleLayout.getVisibility() == View.GONE) {
                    // Zeroing the bottom margin requires content's layout params to be
                    // MarginLayoutParams; otherwise the cast throws.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                    lp.bottomMargin = 0;
                }
            }
        }

        // The label follows the same rule: non-empty text first, then a nonzero resource,
        // otherwise the button is hidden.
        if (positiveButton != null) {
            if (params != null && !StringUtils2.isEmpty(params.positiveText)) {
                positiveButton.setText(params.positiveText);
            } else if (params != null && params.positiveButtonRes != 0) {
                positiveButton.setText(params.positiveButtonRes);
            } else {
                positiveButton.setVisibility(View.GONE);
            }
            if (params != null && params.positiveFlags != 0) {
                // Observable nonzero positiveFlags is used as the text colour.
                positiveButton.setTextColor(params.positiveFlags);
            }
            // The positive button is gated by params.negativeCheck. The listener runs and the
            // dialog dismisses only after the check emits true; a false result re-enables the
            // buttons and keeps the dialog open.
            positiveButton.setOnClickListener(view1 -> {
                if (params != null && params.negativeCheck != null) {
                    // Errors go to RxJava's ERROR_CONSUMER, after applyProgress has already
                    // restored the buttons.
                    disposable.add(params.negativeCheck.call()
                            .compose(this::applyProgress)
                            .subscribe(result -> {
                                if (result) {
                                    if (params.positiveListener != null) {
                                        params.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                    }
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                            }, Functions.ERROR_CONSUMER));
                } else {
                    // With no check set, the listener runs and the dialog dismisses synchronously
                    // within the click.
                    if (params != null && params.positiveListener != null) {
                        params.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }
        if (negativeButton != null) {
            if (params != null && !StringUtils2.isEmpty(params.negativeText)) {
                negativeButton.setText(params.negativeText);
            } else if (params != null && params.negativeRes != 0) {
                negativeButton.setText(params.negativeRes);
            } else {
                negativeButton.setVisibility(View.GONE);
            }
            if (params != null && params.negativeFlags != 0) {
                negativeButton.setTextColor(params.negativeFlags);
            }
            negativeButton.setOnClickListener(view1 -> {
                // Both confirmCheck and cancelCheck must be set for the gated path, but only
                // cancelCheck is subscribed.
                if (params != null && params.confirmCheck != null && params.cancelCheck != null) {
                    disposable.add(params.cancelCheck.call()
                            .compose(this::applyProgress)
                            .subscribe(result -> {

                                if (result) {
                                    if (params != null && params.negativeListener != null) {
                                        params.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                    }
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }, Functions.ERROR_CONSUMER));
                } else {
                    if (params != null && params.negativeListener != null) {
                        params.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }

        // The divider shows only when the positive and negative buttons are both visible. This
        // step must come after both buttons have been configured.
        if (positiveButton != null && positiveButton.getVisibility() == View.VISIBLE
                && negativeButton != null && negativeButton.getVisibility() == View.VISIBLE) {
            if (btnDivider != null) {
                btnDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if (btnDivider != null) {
                btnDivider.setVisibility(View.GONE);
            }
        }

        if (neutralButton != null) {
            if (params != null && !StringUtils2.isEmpty(params.neutralText)) {
                neutralButton.setText(params.neutralText);
            } else if (params != null && params.neutralRes != 0) {
                neutralButton.setText(params.neutralRes);
            } else {
                neutralButton.setVisibility(View.GONE);
            }
            neutralButton.setOnClickListener(view1 -> {

                // The neutral button uses cancelCheck as well, whenever it is set.
                if (params != null && params.cancelCheck != null) {
                    disposable.add(params.cancelCheck.call()
                            .compose(this::applyProgress)
                            .subscribe(result -> {
                                if (result) {
                                    if (params != null && params.neutralListener != null) {
                                        params.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                                    }
                                    // The dialog closes only when neutralBoldText is true;
                                    // otherwise it stays open after the listener runs.
                                    if (params != null && params.neutralBoldText && dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }, Functions.ERROR_CONSUMER));
                } else {
                    if (params != null && params.neutralListener != null) {
                        params.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                    if (params != null && params.neutralBoldText && dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }

        if (close != null) {
            // The dialog is cancelled first, and then cancelListener is called with the same
            // dialog, which may be null.
            close.setOnClickListener(view1 -> {
                if (dialog != null) {
                    dialog.cancel();
                }
                if (params != null && params.cancelListener != null) {
                    params.cancelListener.onCancel(dialog);
                }
            });
        }

    }

    /**
     * Call this when tearing the dialog down. It disposes pending checks so that their results
     * cannot reach views or the dialog, detaches the click listeners and the list adapter, and
     * nulls the callbacks in params so that params holds no references to them.
     */
    public void unbind() {
        RxUtils.dispose(disposable);
        if (positiveButton != null) {
            positiveButton.setOnClickListener(null);
        }
        if (negativeButton != null) {
            negativeButton.setOnClickListener(null);
        }
        if (neutralButton != null) {
            neutralButton.setOnClickListener(null);
        }
        if (listView != null) {
            listView.setOnItemClickListener(null);
            listView.setAdapter(null);
        }
        if (params != null) {
            params.positiveListener = null;
            params.positiveViewBinder = null;
            params.negativeListener = null;
            params.neutralListener = null;
            params.neutralViewBinder = null;
            params.listAdapter = null;
            params.cancelListener = null;
            params.dismissListener = null;
            params.showListener = null;

            params.defaultClickListener = null;
        }
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        // ButterKnife.bind(this, view) passes this binder as target, so the cast holds for the
        // calls made here.
        return new DialogBinderBinding((DialogBinder) target, source);
    }
}
