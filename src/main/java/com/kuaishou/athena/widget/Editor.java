/*
 * Collects the settings for a one-field text edit dialog and exposes the edit as an Observable.
 * start() creates an EditorFragment for each subscription, hands it this Editor and the
 * subscription's emitter, and shows it. The fragment reads the settings when its view is built. On
 * submit, the trimmed text is checked against allowEmpty and the original content, then either
 * passed through action or emitted directly, and the dialog is dismissed. Cancelling by button,
 * back press or outside touch, and submitting unchanged text, all end the stream with a
 * LocalException of type CANCEL.
 */
package com.kuaishou.athena.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.utils.ToastUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.Throttler;
import app.ui.widget.LogErrorConsumer;
import app.ui.widget.EditorCounterWatcher;
import app.ui.widget.EditorSubmitWatcher;
import app.ui.widget.EditorFragmentUnbinder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.Emitter;

public class Editor {
    /**
     * Taken from the activity, or from the fragment's child manager, so the dialog is shown in
     * that scope.
     */
    public FragmentManager fragmentManager;
    public String title;
    public String hint;
    /**
     * Initial field text; submit compares the trimmed input with it to detect that nothing
     * changed.
     */
    public String content;
    public boolean allowEmpty = true;
    public int maxLength = -1;
    public boolean bottomStyle = true;
    /**
     * Maps the trimmed input to an Observable whose values are emitted in place of the input; when
     * null, the field text is emitted directly.
     */
    public Function<String, Observable<String>> action;

    public Editor(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public Editor(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Each setter returns this so calls can be chained before start().
     */
    public Editor setTitle(String title) {
        this.title = title;
        return this;
    }

    public Editor setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public Editor setContent(String content) {
        this.content = content;
        return this;
    }

    public Editor setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public Editor setAction(Function<String, Observable<String>> action) {
        this.action = action;
        return this;
    }

    public Editor setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
        return this;
    }

    public Editor setBottomStyle(boolean bottomStyle) {
        this.bottomStyle = bottomStyle;
        return this;
    }

    public Observable<String> start() {
        // Observable new fragment is created and shown for each subscription, so nothing appears until
        // start() is subscribed to. Subscribing twice opens two dialogs under the same tag.
        return Observable.create(emitter -> {
            EditorFragment f = new EditorFragment();
            // All settings are assigned before show, since the fragment reads them only once its
            // view is created.
            f.bottomStyle = bottomStyle;
            f.emitter = emitter;
            f.editor = this;

            f.show(fragmentManager, "editor");
        });
    }

    // Drops input made only of whitespace while the field is still empty
    static class WhitespaceFilter implements InputFilter {

        public WhitespaceFilter() {}

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Returning null keeps the typed text as it is. The check runs only while the field is
            // empty, so spaces are allowed once any text exists.
            if (source == null || source.length() == 0 || dest == null || dest.length() > 0) {
                return null;
            }

            boolean allWhitespace = true;
            final int len = source.length();
            for (int i = 0; i < len; i++) {
                char c = source.charAt(i);
                // Any char up to and including the space character counts as whitespace, which
                // also covers tabs and newlines. Example: pasting " a" into an empty field keeps
                // it, while "  " is dropped.
                if (c > ' ') {
                    allWhitespace = false;
                    break;
                }
            }

            // An empty result replaces the typed text with nothing.
            return allWhitespace ? "" : null;
        }
    }

    public static class EditorFragment extends DialogFragment implements ViewBindingProvider {
        @BindView(R.id.title)
        @Nullable
        public TextView title;
        @BindView(R.id.VBg)
        @Nullable
        public TextView cancel;
        @BindView(R.id.YBg)
        public View ok;
        @BindView(R.id.content)
        public EditText content;
        @BindView(R.id.limit)
        public TextView limit;
        public Editor editor;
        public Emitter<String> emitter;
        public boolean bottomStyle;

        /**
         * submit returns without doing anything while this reports throttled.
         */
        public Throttler clickGuard = new Throttler();

        @Nullable
        private InputFilter[] createFilters() {
            // Observable maxLength of zero or less, including the default -1, means no length limit. In
            // that case only the whitespace filter is installed.
            if (editor.maxLength > 0) {
                // The whitespace filter runs first, then LengthFilter cuts any input that would go
                // past maxLength.
                return new InputFilter[]{
                        new WhitespaceFilter(),
                        new InputFilter.LengthFilter(editor.maxLength)
                };
            }
            return new InputFilter[]{
                    new WhitespaceFilter()
            };
        }

        public void submit() {
            // editor lives only in a field, so it is null when the fragment was recreated without
            // start().
            if (clickGuard.isThrottled() || editor == null) {
                return;
            }
            // Validation and the no-change check use trimmed text. Observable result of only spaces
            // therefore counts as empty.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text) && !editor.allowEmpty) {
                ToastUtil.showToast("内容不能为空");
                return;
            }
            // Unchanged text is treated as a cancel, so subscribers get the CANCEL error rather
            // than a value. Observable null original content never matches.
            if (text.equals(editor.content)) {
                cancel();
                ToastUtil.showToast("没有修改");
                return;
            }
            // With an action, the dialog stays open until the action produces a value. An error
            // goes only to LogErrorConsumer, which leaves the dialog open and the emitter without
            // any signal.
            if (editor.action != null) {
                Observable.just(text)
                        .flatMap(editor.action)
                        .subscribe(s -> {
                            if (emitter != null) {
                                emitter.onNext(s);
                                emitter.onComplete();
                            }
                            dismissAllowingStateLoss();
                        }, LogErrorConsumer.INSTANCE);
            } else if (emitter != null) {
                // Without an action, the field text is emitted untrimmed, unlike the trimmed text
                // an action receives.
                emitter.onNext(content.getText().toString());
                emitter.onComplete();
                dismissAllowingStateLoss();
            } else {
                // With neither an action nor an emitter, submit only closes the dialog.
                dismissAllowingStateLoss();
            }
        }

        public void cancel() {
            // The dialog is dismissed first, then the subscriber is told of the cancel.
            dismissAllowingStateLoss();
            if (emitter != null) {
                emitter.onError(new LocalException(LocalException.Type.CANCEL));
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            Dialog dialog = getDialog();
            // With no dialog there is no window to style, so the method returns before any setup.
            if (dialog == null) {
                return;
            }
            super.onActivityCreated(savedInstanceState);
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom style: full width, content height, pinned to the bottom with the content
                // behind it dimmed by half, the keyboard shown and the window panned above it.
                // Otherwise the dialog fills the screen and resizes for the keyboard.
                if (bottomStyle) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.getAttributes().gravity = Gravity.BOTTOM;
                    window.getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    window.setDimAmount(0.5f);
                    window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background)));
                    window.getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background)));
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs on a back press or an outside touch, which onCreateDialog enables, and ends the
            // stream with CANCEL.
            if (emitter != null) {
                emitter.onError(new LocalException(LocalException.Type.CANCEL));
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The layout follows bottomStyle; for the bottom layout the root height is forced to
            // wrap content, matching the WRAP_CONTENT window height set in onActivityCreated.
            View root = inflater.inflate(bottomStyle ? R.layout.JZg : R.layout.KZg, container, false);
            if (bottomStyle) {
                ViewGroup.LayoutParams params = root.getLayoutParams();
                if (params == null) {
                    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            // Binds the @BindView fields through getBinder below; title and cancel are nullable,
            // so the chosen layout need not contain them.
            ButterKnife.bind(this, root);
            return root;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            // Observable fragment restored without its Editor cannot be configured, so it closes itself and
            // signals cancel.
            if (editor == null) {
                cancel();
                return;
            }
            if (title != null) {
                title.setText(editor.title);
            }
            if (bottomStyle && cancel != null) {
                cancel.setText("取消");
            }
            if (cancel != null) {
                cancel.setOnClickListener(v -> cancel());
            }
            ok.setOnClickListener(v -> submit());

            content.setHint(editor.hint);
            content.setText(editor.content);
            // Places the cursor at the end of the initial text, or at 0 when there is none.
            content.setSelection(TextUtils.isEmpty(editor.content) ? 0 : editor.content.length());
            // OK starts disabled only when empty text is not allowed and there is no initial
            // content.
            ok.setEnabled(editor.allowEmpty || !TextUtils.isEmpty(editor.content));

            InputFilter[] filters = createFilters();
            content.setFilters(filters);

            if (editor.maxLength > 0) {
                limit.setVisibility(View.VISIBLE);
                // The counter shows the current length over the limit, for example "12/30" for 12
                // characters with maxLength 30.
                limit.setText(String.format("%d/%d", content.getText().length(), editor.maxLength));
                content.addTextChangedListener(new EditorCounterWatcher(this));
            }
            // Each watcher is given this fragment; the counter watcher is added only with a limit,
            // and this one only when empty text is forbidden.
            if (!editor.allowEmpty) {
                content.addTextChangedListener(new EditorSubmitWatcher(this));
            }
        }

        @Override
        public int getTheme() {
            return R.style.ieh;
        }

        @Override
        public Unbinder getBinder(Object target, View source) {
            // ButterKnife asks this provider for the unbinder to use when binding the fragment's
            // views.
            return new EditorFragmentUnbinder((EditorFragment) target, source);
        }
    }
}
