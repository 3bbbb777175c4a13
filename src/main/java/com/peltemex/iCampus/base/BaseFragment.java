/*
 * Base for the app's fragments, run in lifecycle order. onAttach keeps the context; onCreateView
 * inflates the subclass layout, binds views and optionally registers with EventBus; onViewCreated
 * calls initView and then initData. onDestroyView dismisses the loading dialog and unregisters,
 * and onDetach drops the context. The progress helpers hold at most one loading dialog at a time.
 */
package com.peltemex.iCampus.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.peltemex.iCampus.widget.DialogUtil;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends SupportFragment {

    protected Context mContext;
    protected View mRootView;
    private Dialog mProgressDialog;
    private boolean mRegisterEvent;

    protected abstract int getLayoutID();

    protected abstract void initView(View view);

    protected abstract void initData();

    /** Subclasses with @Subscribe methods call this from getLayoutID. */
    protected void setRegisterEvent(boolean registerEvent) {
        mRegisterEvent = registerEvent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, mRootView);
        // getLayoutID runs just above, so a setRegisterEvent call made inside it is seen here;
        // calls made later are not.
        if (mRegisterEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initData runs after initView, so it can use the views set up there.
        initData();
    }

    public void showProgress() {
        showProgress("加载中...");
    }

    public void showProgress(String content) {
        // After onDetach, mContext is null and no dialog can be built, so the call does nothing.
        if (mContext == null) {
            return;
        }
        dismissProgress();
        mProgressDialog = DialogUtil.createLoadingDialog(mContext, content);
        mProgressDialog.show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public void onDestroyView() {
        dismissProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
