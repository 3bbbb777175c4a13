/*
 * Runs a message search screen. It shows past search terms from the user's shared preferences as
 * tags above the input field. On search it appends the typed term to that comma-joined history and
 * asks the server for matching home-info items, which fill a refreshable list. onCreate has to run
 * before onClick or getData, because it builds the adapter and the empty and error views those
 * paths use. The refresh layout stays hidden until the first request starts. Visitor mode
 * (ZBConstants.isVisitor) turns off pull-to-refresh and item taps.
 */
package com.peltemex.iCampus.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.HomeInfoBean;
import com.peltemex.iCampus.bean.request.HomeInfoRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.FlowTagAdapter;
import com.peltemex.iCampus.ui.adapter.MessageAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.cache.UserSPUtils;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @title : 搜索
 */
public class SearchActivity extends BaseActivity {

    /**
     * Both views are inflated once in initEmptyView and handed to the adapter by showHttpResult.
     */
    private View              emptyView;
    private View              errorView;
    private MessageAdapter    messageAdapter;
    private FlowTagAdapter    flowTagAdapter;
    private TagFlowLayout     tagFlowLayout;

    /**
     * SearchActivity_ViewBinding fills these by id, and each id must exist in the layout.
     */
    @BindView(R.id.search_h_view) FrameLayout       searchHview;
    @BindView(R.id.et_password2) EditText         searchTextViewF;


    @BindView(R.id.sv_message) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_message) RecyclerView       rvMessage;

    /**
     * Public reference that onCreate sets to the same EditText as searchTextViewF.
     */
    public EditText searchTextViewFNew;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lines read the bound view fields, so they rely on binding having run by the time
        // super.onCreate returns.
        searchTextViewFNew = searchTextViewF;
        showSoftInputFromWindow(this, searchTextViewF);

        // The history is one string under the key "SearchMsgHistory". Splitting on commas and
        // skipping empty pieces turns "a,b,,c" into the tags a, b, c.
        String SearchMsgHistory = UserSPUtils.getSp().get("SearchMsgHistory", "");
        ArrayList list = new ArrayList();
        if(SearchMsgHistory.length()>0){
            String[] split = SearchMsgHistory.split(",");
            for (int i=0; i<split.length; i++){
                if(split[i].length()>0){
                    list.add(split[i]);
                }
            }

            searchHview.setVisibility(View.VISIBLE);
            tagFlowLayout = findViewById(R.id.flow);
            flowTagAdapter = new FlowTagAdapter(this,list);
            // pageType 1 marks this screen to the shared tag adapter; the global search screen
            // passes 3.
            flowTagAdapter.pageType = 1;
            tagFlowLayout.setAdapter(flowTagAdapter);
        }else {
            // INVISIBLE keeps the panel's space in the layout; the global search screen uses GONE
            // instead.
            searchHview.setVisibility(View.INVISIBLE);
        }

        initRecyclerView();
        initEmptyView();
        // The list stays hidden until getData makes it visible on a search.
        mSmartRefreshLayout.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.imageView_delete, R.id.search_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_button:
                // An empty input does nothing here, not even a message.
                if(searchTextViewF.getText().length()<=0){
                    return;
                }

                String SearchMsgHistory = UserSPUtils.getSp().get("SearchMsgHistory", "");
                ArrayList list = new ArrayList();
                if(SearchMsgHistory.length()>0){
                    String[] split = SearchMsgHistory.split(",");
                    for (int i=0; i<split.length; i++){
                        if(split[i].length()>0){
                            list.add(split[i]);
                        }
                    }
                    // Each stored term gets a leading comma, so history "a,b" plus input "c"
                    // becomes ["a","b",",c"], which joins to "a,b,,c"; the empty piece is dropped
                    // when read back. Duplicates are kept and there is no size cap.
                    list.add(","+searchTextViewF.getText());
                    // Only the stored string changes here; the tag panel on screen is rebuilt the
                    // next time onCreate runs.
                    UserSPUtils.getSp().put("SearchMsgHistory", List2String(list, ","));
                }else {
                    list.add(","+searchTextViewF.getText());
                    UserSPUtils.getSp().put("SearchMsgHistory", List2String(list, ","));
                }

                // getData reads the input text again for the request title.
                getData();

                break;

            case R.id.imageView_delete:
                final CommonDialog comdialog = new CommonDialog(this);
                comdialog.hideTitle();
                comdialog.setMessage("是否要清空历史搜索?");
                // Cancelling and the left button both only dismiss; only the right button clears
                // anything.
                comdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        comdialog.dismiss();
                    }
                });
                comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
                    @Override
                    public void leftClick() {
                        comdialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Removes the whole key, so the next read gets the default "" and the
                        // panel stays hidden.
                        UserSPUtils.getSp().remove("SearchMsgHistory");
                        searchHview.setVisibility(View.INVISIBLE);
                        comdialog.dismiss();
                    }

                    @Override
                    public void onForgetPwdClick() {

                    }
                });
                comdialog.show();
                break;
        }
    }

    private void initRecyclerView() {
        // Load-more is off because getData always asks for one fixed page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(!ZBConstants.isVisitor);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh listener checks visitor mode again, in addition to the refresh being
                // disabled for visitors.
                if (ZBConstants.isVisitor)
                    return;
                getData();
            }
        });

        messageAdapter = new MessageAdapter(new ArrayList<HomeInfoBean>());
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor)
                    return;
                // Opens message detail by the tapped item's id; visitors get no response to taps.
                HomeInfoBean item = messageAdapter.getItem(position);
                ActivityUtil.pushMessageDetail(SearchActivity.this, item.getId());
            }
        });
    }

    public void getData() {
        // With no network it shows a toast and returns before the list is made visible.
        if (!AppUtil.isNetworkConnected(this)) {
            ToastUtils.showLong(SearchActivity.this, "网络未连接，请检查网络");
            return;
        }
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        // Always requests page 1 with size 100 and channel "WEB". Adding "" turns the EditText's
        // Editable into a String title.
        HomeInfoRequestBean requestBean = new HomeInfoRequestBean(1, 100, "WEB");
        requestBean.setTitle(""+searchTextViewF.getText());
        BaseHttpRequest.getHomeInfoList(this, requestBean, new CommonCallBack<List<HomeInfoBean>>() {
            @Override
            public void onSuccess(List<HomeInfoBean> data) {
                // finishRefresh runs on both outcomes so a pull-to-refresh spinner always stops.
                mSmartRefreshLayout.finishRefresh();
                // A non-empty result replaces the list. A null or empty one clears the list and
                // shows emptyView.
                if (data != null && data.size() > 0)
                    messageAdapter.setNewData(data);
                else{
                    showHttpResult(false, true);
                }

            }

            @Override
            public void onFailed(String description) {
                mSmartRefreshLayout.finishRefresh();
                // A failure clears the list and shows errorView.
                showHttpResult(true, false);
            }
        });
    }



    private void initEmptyView() {
        // Inflating against the list's parent gives the views proper layout params. attachToRoot
        // false leaves them unattached so the adapter can place them as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvMessage.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvMessage.getParent(), false);
    }

    /**
     * The error flag wins over the empty flag. With both false nothing changes. Setting null data
     * first empties the adapter so the chosen empty view is displayed.
     */
    public void showHttpResult(boolean isError, boolean isEmpty) {
        if (messageAdapter != null) {
            if (isError) {
                messageAdapter.setNewData(null);
                messageAdapter.setEmptyView(errorView);
            } else if (isEmpty) {
                messageAdapter.setNewData(null);
                messageAdapter.setEmptyView(emptyView);
            }
        }
    }

    /**
     * Puts the separator only between elements, so ["a","b"] with "," gives "a,b". A null or empty
     * list gives "".
     */
    public static String List2String(ArrayList<String> list, String split) {
        if (list == null || list.size() == 0) return "";

        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i));
            if (i < size - 1) {
                sb.append(split);
            }
        }
        return sb.toString();
    }


    /**
     * Gives the field focus and sets the window's soft input mode to always visible, so the
     * keyboard opens with the screen.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
