// Stand-in for the toolbox's ad service (interstitial before a form): shows no ad and goes on as after a closed one.
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the toolbox forms: inflates the layout, binds the views and calls initListeners. The
 * interstitial ad before a form is sent comes from an ad service that is not rebuilt here: the
 * stand-in shows nothing and goes on as a closed ad does, with submitForm.
 */
public abstract class AdFragment extends Fragment {
    protected Activity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initListeners();

    protected abstract void submitForm();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initListeners();
        return view;
    }

    protected void showAd() {
        submitForm();
    }
}
