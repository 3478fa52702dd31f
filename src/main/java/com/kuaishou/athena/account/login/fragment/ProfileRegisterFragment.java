/*
 * Collects a nickname and avatar right after sign-in and completes the login through
 * LoginResultHandler.completeLogin. onViewCreated pre-fills the name and avatar from a parcelled
 * SnsProfile passed as the "profile" argument, then opens the keyboard on the name field. The
 * confirm button calls finish(), which sends the trimmed name and any local avatar path and
 * completes login with the response. A back press skips the form instead: getUserInfo fetches the
 * user detail and completes login with that. The helper classes reach this fragment through the
 * static accessors.
 */
package com.kuaishou.athena.account.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.kuaishou.athena.account.login.api.SnsProfile;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;
import com.kuaishou.athena.utils.ToastUtil;
import com.kuaishou.athena.widget.TitleBar;

import app.helper.StringUtils2;
import app.login.fragment.RegisterAvatarInputBinder;
import app.login.fragment.NickNameTextWatcher;
import app.login.fragment.ProfileRegisterBinder;
import app.login.fragment.NavIconClickListener;
import app.login.flow.LoginResultHandler;
import app.base.BaseFragment;
import app.log3.TaskEvent;
import app.main.AppPrefs;
import app.request.payload.UserInfoUpdater;
import app.util2.NetworkErrors;
import app.util2.LoadingTransformer;
import app.util2.ViewClickUtils;
import app.client.core.feature.common.ui.input.InputMethodHelper;

import org.parceler.Parcels;

public class ProfileRegisterFragment extends BaseFragment implements ViewBindingProvider {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;
    @BindView((R.id.edit_text))
    public EditText editText;

    public CommonAvatarInputView commonAvatarInputView;
    /**
     * Starts as the profile's headUrl and may be replaced through setAvatarUrl. A value starting
     * with "http" is never uploaded.
     */
    public String avatarUrl;
    public String name;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_register_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The watcher is a field set when the fragment is constructed, so it exists here. The same
        // instance is removed in onDestroyView.
        editText.addTextChangedListener(nickNameTextWatcher);

        if (getArguments() != null) {
            // Parceler unwraps the parcelled profile. When the argument or profile is missing, the
            // name and avatar start empty.
            SnsProfile profile = Parcels.unwrap(getArguments().getParcelable("profile"));
            if (profile != null) {
                avatarUrl = profile.headUrl;
                name = profile.name;
                editText.setText(name);
            }
        }
        commonAvatarInputView = new RegisterAvatarInputBinder(this, view);
        // Called even when avatarUrl is null, for example when no profile was passed.
        commonAvatarInputView.showAvatar(avatarUrl);

        ViewClickUtils.setOnClick(
                tvConfirm,
                v -> {
                    finish();
                    Bundle bundle = new Bundle();
                    // Analytics parameter: "default" when there is no avatar URL, "album"
                    // otherwise. The event is sent after finish() returns, even when finish()
                    // stopped early on an empty name.
                    bundle.putString("user_head", TextUtils.isEmpty(avatarUrl) ? "default" : "album");
                    TaskEvent.sendTaskWithParams("COMMIT_BUTTON", bundle);
                });

        // After a 500 ms delay, the name field is made focusable in touch mode and focused, and
        // the keyboard is shown.
        editText.postDelayed(() -> {
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodHelper.showKeyboard(editText);
        }, 500);

        titleBar.setNavIconClickListener(new NavIconClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addTextChangedListener call in onViewCreated.
        editText.removeTextChangedListener(nickNameTextWatcher);
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the press, so the activity never handles back itself. Login is completed
        // from a fresh user detail fetch instead of the form.
        getUserInfo();
        return true;
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new ProfileRegisterBinder((ProfileRegisterFragment) target, source);
    }

    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Reads the field text directly rather than the pre-filled name, so edits made by the user
        // count.
        name = editText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写昵称");
            return;
        }

        // The avatar path is null when the URL is empty or starts with "http", so only a local
        // path is uploaded.
        UserInfoUpdater.forExistingUser()
                .setNickName(name)
                .setAvatarPath(TextUtils.isEmpty(avatarUrl) || avatarUrl.startsWith("http") ? null : avatarUrl)
                .send()
                .compose(new LoadingTransformer<>(activity, null))
                .subscribe(newKwaiId -> LoginResultHandler.completeLogin(getActivity(), newKwaiId,
                        !AppPrefs.getSkipNewUserGuide()), this::onError);
    }

    // Accessors used by the listener classes of app.login.fragment.
    public static void refreshUserInfo(ProfileRegisterFragment fragment) {
        fragment.getUserInfo();
    }

    public static void setAvatarUrl(ProfileRegisterFragment fragment, String avatarUrl) {
        fragment.avatarUrl = avatarUrl;
    }

    public static CommonAvatarInputView getAvatarInput(ProfileRegisterFragment fragment) {
        return fragment.commonAvatarInputView;
    }

    /**
     * Same completion path as finish(), but without sending any update: the current user detail is
     * fetched and passed to completeLogin.
     */
    private void getUserInfo() {
        StringUtils2.applySchedulers(KwaiApp.getApiService().userDetail(""))
                .compose(new LoadingTransformer<>(getActivity(), null))
                .subscribe(newKwaiId -> LoginResultHandler.completeLogin(getActivity(), newKwaiId,
                        !AppPrefs.getSkipNewUserGuide()), this::onError);
    }

    /**
     * Same handling as the completion fragment: code 255 gets a fixed toast, and all other errors
     * go to NetworkErrors.
     */
    public void onError(Throwable throwable) {
        if (throwable instanceof KwaiException
                && ((KwaiException) throwable).getErrorCode() == 255) {
            ToastUtil.showToast("…晚了一步，昵称被占用了");
        } else {
            NetworkErrors.showError(throwable, "");
        }
    }

    /**
     * Created per fragment instance at construction, before onViewCreated registers it.
     */
    public TextWatcher nickNameTextWatcher = new NickNameTextWatcher(this);
}
