/*
 * An abstract base for login screens. onCreateView inflates a shared shell (logo, title bar, skip
 * button), then inflates the subclass's getLayout() into the shell's container and binds
 * ButterKnife views. The title bar's nav icon, the skip button and back presses all lead to
 * closeLogin. closeLogin logs a close click and, if getProcessorContext() is non-null, chains an
 * InterestCheckProcessor after the current processor and advances the flow. With a null context,
 * closing only logs.
 */
package app.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.TitleBar;

import app.base.BackPressHandler;
import app.base.BaseFragment;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.login.step.InterestCheckProcessor;

public abstract class BaseLoginFragment extends BaseFragment implements BackPressHandler {

    public TitleBar titleBar;
    public KwaiLottieAnimationView lottieView;

    @LayoutRes
    public abstract int getLayout();

    public abstract ProcessorContext getProcessorContext();

    public boolean isSkipEnabled() {
        return false;
    }

    /**
     * Call this after the view holding this id has been inflated; onDestroy skips the cancel while
     * lottieView is still null.
     */
    public void setupLottie(View view) {
        lottieView = view.findViewById(R.id.iKg);
        lottieView.startAnimation();
    }

    public void closeLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("click_area", "close");
        TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
        ProcessorContext processorContext = getProcessorContext();
        if (processorContext == null) {
            return;
        }

        // The interest check is set as the next step before gotoNext, so gotoNext advances to it.
        processorContext.getProcessor().setNext(new InterestCheckProcessor());
        processorContext.gotoNext();
    }


    @Override
    public boolean onBackPressed() {
        closeLogin();
        // Returns false after closeLogin, so the back press is reported as not consumed.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ImageView logoImage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.uUg, container, false);
        rootView.setBackgroundColor(rootView.getResources().getColor(R.color.background));

        logoImage = rootView.findViewById(R.id._Eg);
        titleBar = rootView.findViewById(R.id.title_bar);
        titleBar.setNavIconClickListener(new NavCloseListener(this));
        View skipButton = rootView.findViewById(R.id.fJg);
        skipButton.setOnClickListener(new SkipClickListener(this));
        ProcessorContext processorContext = getProcessorContext();
        if (processorContext != null) {
            // contains() is checked before getBoolean, so a missing key leaves the nav icon shown
            // and the skip button at its layout default.
            if (processorContext.contains("KEY_LOGIN_PAGE_SHOW_SKIP")
                    && processorContext.getBoolean("KEY_LOGIN_PAGE_SHOW_SKIP")) {
                // 隐藏关闭按钮
                titleBar.setNavIconViewVisibility(View.INVISIBLE);
                // 显示跳过按钮
                skipButton.setVisibility(View.VISIBLE);
                // 上报跳过按钮曝光
                ShowLogger.showLog("SKIP_LAUNCH_BUTTON");
            }
        }

        RelativeLayout contentContainer = rootView.findViewById(com.athena.widget.R.id.container);
        // Subclass content is attached into the shell before binding, so ButterKnife can resolve
        // views from both layouts.
        inflater.inflate(getLayout(), contentContainer, true);
        //绑定
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }
}
