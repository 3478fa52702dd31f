/*
 * Lets an existing user edit their avatar, nickname, gender, birthday and summary, then submits
 * only the fields they changed. onViewCreated binds the views and hangs click handlers from
 * app.login.fragment on each row, and loadUserDetail fetches the profile for UserDetailConsumer.
 * Those helper classes read and write this fragment's state through the static accessors below.
 * Each field has a value and a changed flag, and finish() turns the flagged fields into one
 * UserInfoUpdater request. When that request succeeds it updates the current user, posts an event
 * and closes the activity with RESULT_OK. Nickname and summary share one inline edit container,
 * and the editing flags tell a back press which editor to close.
 */
package com.kuaishou.athena.account.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.athena.retrofit.model.KwaiException;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.CurrentUser;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.TitleBar;

import ui.util.TimeFormatter;
import app.ViewUtils;
import date.util.DateUtils;
import app.helper.StringUtils2;
import app.login.fragment.ProfileSubmitListener;
import app.login.fragment.AvatarInputAdapter;
import app.login.fragment.GenderDialogOpener;
import app.login.fragment.NicknameEditListener;
import app.login.fragment.SummaryClickListener;
import app.login.fragment.UserDetailConsumer;
import app.login.fragment.BirthdayPickListener;
import app.login.fragment.ShowEditRunnable;
import app.login.fragment.ProfileCompletionBinder;
import app.base.BaseFragment;
import i.t.e.k.model.UserList;
import app.request.payload.UserInfoUpdater;
import app.util2.NetworkErrors;
import app.util2.LoadingTransformer;
import app.util2.ResourceUtils;
import app.ui.picker.DatePickerHelper;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ProfileCompletionFragment extends BaseFragment implements ViewBindingProvider {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.avatar)
    public KwaiImageView avatar;
    @BindView(R.id.nameContainer)
    public View nameContainer;
    @BindView(R.id.nameInput)
    public TextView nameInput;

    @BindView(R.id.genderContainer)
    public View genderContainer;
    @BindView(R.id.genderInput)
    public TextView genderInput;

    @BindView(R.id.birthInput)
    public TextView birthInput;

    @BindView(R.id.summaryContainer)
    public View summaryContainer;
    @BindView(R.id.tvSummary)
    public TextView tvSummary;

    @BindView(R.id.editContainer)
    public View editContainer;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.tvHint)
    public TextView tvHint;

    public CommonAvatarInputView commonAvatarInputView;

    /**
     * Current values of the editable fields. The listener classes write them through the static
     * setters, and finish() reads them when building the request.
     */
    public String nickName;
    public String gender;
    public String birthday;
    public String summary;

    public String avatarUrl;
    /**
     * Changed flags: finish() sends only the fields whose flag is set. With no flag set, it closes
     * the activity without any request.
     */
    public boolean avatarChanged;
    public boolean nameChanged;
    public boolean genderChanged;
    public boolean birthdayChanged;
    public boolean summaryChanged;

    // set while the inline edit container is open; a back press closes it first
    public boolean editingNickName;
    /**
     * Counterpart of editingNickName for the summary. onBackPressed checks the nickname flag
     * first, so if both are set the first back press clears only the nickname flag and a second
     * press clears this one.
     */
    public boolean editingSummary;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_completion_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound view is touched below, since the @BindView fields are filled
        // only by this call.
        ButterKnife.bind(this, view);

        // The inline editor starts hidden; showEditor reveals it and hideEditor hides it again.
        editContainer.setVisibility(View.GONE);

        avatar.setActualImageResource(R.drawable.default_avatar_36dp);
        titleBar.setButton("确认");
        titleBar.setButtonTextColor(ResourceUtils.getColor(R.color.title_button_text));
        titleBar.setButtonClickListner(new ProfileSubmitListener(this));

        // Kept in a field so the listener classes can reach it through getAvatarInput.
        commonAvatarInputView = new AvatarInputAdapter(this, view);

        // Gets the birthday field as it stands at this point. If that is empty, only the picker
        // click listener is installed and the text stays blank.
        setupBirthdayInput(birthday);

        genderContainer.setOnClickListener(new GenderDialogOpener(this));

        nameContainer.setOnClickListener(new NicknameEditListener(this));

        summaryContainer.setOnClickListener(new SummaryClickListener(this));

        loadUserDetail();
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        // ButterKnife's ViewBindingProvider hook: casts the target to this fragment and delegates
        // the binding to ProfileCompletionBinder.
        return new ProfileCompletionBinder((ProfileCompletionFragment) target, source);
    }

    @Override
    public boolean onBackPressed() {
        // Each back press closes at most one open editor and consumes the event. Only when neither
        // editor is open does the press reach the base class.
        if (editingNickName) {
            editingNickName = false;
            hideEditor();
            return true;
        }
        if (editingSummary) {
            editingSummary = false;
            hideEditor();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Hides the keyboard only while attached to an activity. The container is hidden and the title
     * is reset either way.
     */
    public void hideEditor() {
        if (getActivity() != null) {
            ViewUtils.hideKeyboardForWindow(getActivity().getWindow());
        }
        editContainer.setVisibility(View.GONE);
        titleBar.setTitle("编辑资料");
    }

    public void showEditor(String title) {
        editContainer.setVisibility(View.VISIBLE);
        titleBar.setTitle(title);
        // The runnable is posted to the container's queue, so it runs after the visibility change
        // above has been handled rather than inside this call.
        editContainer.post(new ShowEditRunnable(this));
    }

    private void loadUserDetail() {
        // The request passes through StringUtils2.applySchedulers and a LoadingTransformer bound
        // to the activity. Success goes to UserDetailConsumer, and any error is shown as a toast
        // of its message.
        StringUtils2.applySchedulers(KwaiApp.getApiService().userDetail(""))
                .compose(new LoadingTransformer<>(getActivity(), null))
                .subscribe(new UserDetailConsumer(this), e -> ToastUtil.showToast(e.getMessage()));
    }

    /**
     * Shows the stored birthday and makes the row open a date picker. The parameter only decides
     * whether text is shown and feeds birthStr. Normalization reads and rewrites the field: a
     * numeric string such as "946684800000" is read as epoch millis and replaced by
     * DateUtils.format of that date. Any non-numeric string throws NumberFormatException and is
     * kept as is.
     */
    private void setupBirthdayInput(String birthday) {
        if (!TextUtils.isEmpty(birthday)) {
            String birthStr = TextUtils.isEmpty(birthday) ? null :
                    TimeFormatter.formatTime(getActivity(), DateUtils.parseDate(birthday).getTime());

            // the stored birthday may be epoch millis; normalize it to a date string
            try {
                long timeMillis = Long.parseLong(ProfileCompletionFragment.this.birthday);
                ProfileCompletionFragment.this.birthday = DateUtils.format(new Date(timeMillis));
            } catch (NumberFormatException ignored) {}

            // Text is the normalized field, a slash, then birthStr, following the rules of
            // formatWithSlash.
            birthInput.setText(formatWithSlash(ProfileCompletionFragment.this.birthday, birthStr));
        }

        birthInput.setOnClickListener(v -> {
            // The keyboard is closed first so it does not sit over the picker.
            ViewUtils.hideKeyboardForWindow(getActivity().getWindow());
            DatePickerHelper datePickerHelper = new DatePickerHelper();
            // BirthdayPickListener gets this fragment, and the chosen date is handled there.
            datePickerHelper.setListener(new BirthdayPickListener(ProfileCompletionFragment.this));

            if (!TextUtils.isEmpty(ProfileCompletionFragment.this.birthday)) {
                Calendar selectedDate = Calendar.getInstance();
                // An existing birthday is parsed with DateUtils.parseDate and preselected in the
                // picker.
                selectedDate.setTimeInMillis(DateUtils.parseDate(ProfileCompletionFragment.this.birthday).getTime());
                datePickerHelper.setSelectedDate(selectedDate);
            } else {
                Calendar selectedDate = Calendar.getInstance();
                // With no birthday, the picker opens on 1 January 2000: Calendar months are
                // zero-based, so 0 is January. The time of day keeps the current clock value.
                selectedDate.set(2000, 0, 1);
                datePickerHelper.setSelectedDate(selectedDate);
            }

            datePickerHelper.show(getActivity());
        });
    }


    // Accessors used by the listener classes of app.login.fragment.
    public static String getNickName(ProfileCompletionFragment fragment) {
        return fragment.nickName;
    }

    public static void setNickName(ProfileCompletionFragment fragment, String value) {
        fragment.nickName = value;
    }

    public static String getAvatarUrl(ProfileCompletionFragment fragment) {
        return fragment.avatarUrl;
    }

    public static void setAvatarUrl(ProfileCompletionFragment fragment, String value) {
        fragment.avatarUrl = value;
    }

    public static String getSummary(ProfileCompletionFragment fragment) {
        return fragment.summary;
    }

    public static void setSummary(ProfileCompletionFragment fragment, String value) {
        fragment.summary = value;
    }

    public static String getGender(ProfileCompletionFragment fragment) {
        return fragment.gender;
    }

    public static void setGender(ProfileCompletionFragment fragment, String value) {
        fragment.gender = value;
    }

    public static String getBirthday(ProfileCompletionFragment fragment) {
        return fragment.birthday;
    }

    public static void setBirthday(ProfileCompletionFragment fragment, String value) {
        fragment.birthday = value;
    }

    public static boolean getSummaryEditing(ProfileCompletionFragment fragment) {
        return fragment.editingSummary;
    }

    public static void setSummaryEditing(ProfileCompletionFragment fragment, boolean value) {
        fragment.editingSummary = value;
    }

    public static boolean getNameEditing(ProfileCompletionFragment fragment) {
        return fragment.editingNickName;
    }

    public static void setNameEditing(ProfileCompletionFragment fragment, boolean value) {
        fragment.editingNickName = value;
    }

    /**
     * The changed flags have only setters here; this fragment reads them itself in finish().
     */
    public static void setNameChanged(ProfileCompletionFragment fragment, boolean value) {
        fragment.nameChanged = value;
    }

    public static void setSummaryChanged(ProfileCompletionFragment fragment, boolean value) {
        fragment.summaryChanged = value;
    }

    public static void setAvatarChanged(ProfileCompletionFragment fragment, boolean value) {
        fragment.avatarChanged = value;
    }

    public static void setGenderChanged(ProfileCompletionFragment fragment, boolean value) {
        fragment.genderChanged = value;
    }

    public static void setBirthdayChanged(ProfileCompletionFragment fragment, boolean value) {
        fragment.birthdayChanged = value;
    }

    public static CommonAvatarInputView getAvatarInput(ProfileCompletionFragment fragment) {
        return fragment.commonAvatarInputView;
    }

    /**
     * Static wrapper that lets the listener classes use the private formatWithSlash.
     */
    public static String formatWithSlashStatic(ProfileCompletionFragment fragment, String value, String defaultVal) {
        return fragment.formatWithSlash(value, defaultVal);
    }

    /**
     * Returns "" for an empty value, otherwise "value/defaultVal". For example, ("2000-01-01", "X")
     * gives "2000-01-01/X". A null defaultVal is printed as "null".
     */
    private String formatWithSlash(String value, String defaultVal) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return String.format("%s/%s", value, defaultVal);
        }
    }

    /**
     * Builds one update from the flagged fields and sends it. Does nothing when the fragment is
     * detached.
     */
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        UserInfoUpdater updater = UserInfoUpdater.forExistingUser();

        if (avatarChanged) {
            // An avatar value starting with "http" is sent as a null path. Any other value, such
            // as a local file path, is passed through as the avatar path.
            updater.setAvatarPath(avatarUrl.startsWith("http") ? null : avatarUrl);
        }

        if (nameChanged) {
            // The trimmed name is written back to the field. If it is empty after trimming, a
            // toast is shown and the whole submit stops before any request, so no other changed
            // field is sent either.
            nickName = nickName.trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.showToast("请填写昵称");
                return;
            }

            updater.setNickName(nickName);
        }

        if (genderChanged) {
            updater.setGender(gender);
        }

        if (birthdayChanged) {
            updater.setBirthday(birthday);
        }

        if (summaryChanged) {
            // Unlike the nickname, an empty summary after trimming is still sent.
            summary = summary.trim();
            updater.setDescription(summary);
        }

        // A request is made only when at least one flag is set.
        if (avatarChanged || nameChanged || genderChanged || birthdayChanged || summaryChanged) {
            updater.send()
                    .compose(new LoadingTransformer<>(activity, null))
                    .subscribe(newKwaiId -> {
                        CurrentUser user = KwaiApp.ME;
                        // The response gets the current user's id copied onto it before it is
                        // merged into the current user and posted as a UserList event.
                        newKwaiId.userId = user.userId;
                        user.updateUserInfo(newKwaiId);
                        EventBus.getDefault().post(new UserList(newKwaiId));

                        // The activity is looked up again because this callback runs later and the
                        // fragment may have been detached. It is closed only if it is present and
                        // not already finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }, this::onError);
        } else {
            // Nothing changed: close with RESULT_OK straight away, without any network call.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * Error code 255 from a KwaiException gets its own fixed toast. Every other error goes to
     * NetworkErrors.showError with an empty default message.
     */
    public void onError(Throwable throwable) {
        if (throwable instanceof KwaiException
                && ((KwaiException) throwable).getErrorCode() == 255) {
            ToastUtil.showToast("…晚了一步，昵称被占用了");
        } else {
            NetworkErrors.showError(throwable, "");
        }
    }
}
