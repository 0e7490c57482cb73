/*
 * Builds each fragment's view in a fixed order: inflate the subclass's layout, bind its annotated
 * fields to that view, then call setUpView and setUpData. The binding is undone in onDestroyView,
 * so bound fields are usable only while the view exists.
 */
package com.jalnoria.propertyproject.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates setLayoutResourceID(), binds it with ButterKnife, then
 * runs setUpView() and setUpData().
 */
public abstract class BaseFragment extends Fragment {
    private View contentView;
    private Context mContext;
    private Unbinder unbinder;

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held from onAttach, which runs before onCreateView, so getMContext is non-null during
        // setUpView and setUpData.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(setLayoutResourceID(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        setUpView();
        setUpData();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected View getContentView() {
        return contentView;
    }

    protected Context getMContext() {
        return mContext;
    }
}
