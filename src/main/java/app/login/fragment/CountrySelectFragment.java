/*
 * Opens the country selection screen for a caller and hands the choice back through an RxJava
 * emitter. Attaching the fragment starts the screen, and the result callback removes the fragment
 * before emitting. The emitter must be assigned before a result can arrive.
 */
package app.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.SelectCountryActivity;
import com.kuaishou.athena.account.login.api.AccountException;

import io.reactivex.Emitter;

/**
 * 一个无界面的伴随Fragment，跳转到SelectCountryActivity，选择完成后通过emitter返回国家区号
 */
public class CountrySelectFragment extends Fragment {

    /**
     * Request code passed to startActivityForResult in execute.
     */
    public int requestCode = 1001;
    public Emitter<String> emitter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Adding this fragment is what opens the picker, because execute runs as soon as it
        // attaches.
        execute();
    }

    private void dismiss() {
        // commitAllowingStateLoss lets the removal go through after state is saved; any exception
        // from the transaction is ignored.
        try {
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public void execute() {
        startActivityForResult(new Intent(getActivity(), SelectCountryActivity.class), requestCode);
        getActivity().overridePendingTransition(R.anim.Igg, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dismiss();
        getActivity().overridePendingTransition(0, R.anim.Kgg);
        if (resultCode == Activity.RESULT_OK) {
            if(data == null){
                emitter.onError(new Exception("no data"));
                return;
            }
            String countryCode = data.getStringExtra("COUNTRY_CODE");
            // The code comes back with a plus sign in front, so an extra of "44" is emitted as
            // "+44".
            emitter.onNext("+" + countryCode);
        } else {
            // Any result other than RESULT_OK, such as a back press, ends the stream with an
            // AccountException.
            emitter.onError(new AccountException(""));
        }
    }
}
