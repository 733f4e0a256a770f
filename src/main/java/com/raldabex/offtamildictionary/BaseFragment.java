/*
 * Gives each screen fragment a common setup. onCreateView inflates the layout and binds its views
 * with ButterKnife. It then sets activity and context, and calls initData with the fragment
 * arguments followed by initViews. Because of that order, subclasses can use bound views and
 * context in both hooks.
 */
package com.raldabex.offtamildictionary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldabex.helper.AdHelper;

/**
 * Inflates getLayoutId, binds its views, then runs initData with the arguments and initViews.
 * The views are unbound when the fragment's view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected FragmentActivity activity;
    protected AdHelper adHelper;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle bundle);

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager itself adds the returned view to
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        context = activity;
        initData(getArguments());
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, so code that runs after this sees null views.
        unbinder.unbind();
    }
}
