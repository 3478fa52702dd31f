/*
 * Shows any Fragment full-screen inside a swipe-back activity. startFragment and
 * startFragmentWithTag pack the argument Bundle, the fragment class and an optional tag into the
 * intent; they do nothing if the context or the class is null. init reads these back, creates the
 * class through its no-arg constructor, and puts it into fragment_container under the tag. The
 * status bar color is set before init runs.
 */
package com.kuaishou.athena.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;

import androidx.annotation.Nullable;

import app.IntentExtras;
import app.util2.StatusBarUtil;

public class FragmentShowActivity extends SwipeBackBaseActivity {

    public static void startFragment(Context context, Bundle bundle, Class fragmentClass) {
        startFragmentWithTag(context, bundle, fragmentClass, null);
    }

    public static void startFragmentWithTag(Context context, Bundle bundle, Class<? extends Fragment> fragmentClass, String tag) {
        if (context == null || fragmentClass == null) {
            return;
        }

        Intent intent = new Intent(context, FragmentShowActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("bundle", bundle);
        intent.putExtra(FragmentExtras.CLASS_KEY, fragmentClass);
        intent.putExtra(FragmentExtras.TAG_KEY, tag);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_show);
        StatusBarUtil.setColor(this, 0, null);
        StatusBarUtil.setLightMode(this);
        init();
    }

    private void init() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        Class mClass = (Class) IntentExtras.getSerializable(getIntent(), FragmentExtras.CLASS_KEY);
        String tag = IntentExtras.getString(getIntent(), FragmentExtras.TAG_KEY);
        // If creation fails because the class extra is missing, the constructor is not accessible,
        // or the class is abstract, mFragment stays null. init then returns and the activity stays
        // open with an empty container.
        Fragment mFragment = null;
        try {
            mFragment = (Fragment) mClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (mFragment == null) {
            return;
        }

        mFragment.setArguments(mBundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment, tag).commitAllowingStateLoss();
        mFragment.setUserVisibleHint(true);
    }

    /**
     * An annotation type used here only to hold the intent extra key constants.
     */
    @interface FragmentExtras {
        String TAG_KEY = "tag";
        String CLASS_KEY = "class";
    }
}
