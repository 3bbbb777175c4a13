/*
 * Runs a global search screen. It restores past terms stored under "SearchAllHistory" as tags. On
 * a search-button press or a tab change it sends dataType and searchValue to the global search
 * endpoint, then splits the results by dataType into a message list (1, 2) and a service list (3,
 * 4). pageDataType is the state shared between the tab listener and the request: "" for the first
 * tab, otherwise the tab position. Taps in either list go through pushTypePage, which picks a
 * detail screen by dataType.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.SearchBean;
import com.peltemex.iCampus.bean.SearchBeanList;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.FlowTagAdapter;
import com.peltemex.iCampus.ui.adapter.SearchMessageAdapter;
import com.peltemex.iCampus.ui.adapter.SearchServiceAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.cache.UserSPUtils;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @title : 搜索
 */
public class SearchAllNewActivity extends BaseActivity  {

    /**
     * The two adapters start empty and are refilled together on each successful search.
     */
    private SearchMessageAdapter messageAdapter;
    private SearchServiceAdapter serviceAdapter;
    private FlowTagAdapter    flowTagAdapter;
    private TagFlowLayout     tagFlowLayout;


    @BindView(R.id.search_h_view) FrameLayout       searchHview;
    @BindView(R.id.search_edit_text) EditText         searchEditText;
    @BindView(R.id.tl_title) TabLayout tyepTableLayout;
    @BindView(R.id.rv_message) RecyclerView rvMessage;
    @BindView(R.id.rv_service) RecyclerView rvService;
    @BindView(R.id.search_data_no_view) FrameLayout noDataView;

    public EditText searchTextViewFNew;
    /**
     * "" requests all types, and any other value is a tab position such as "2". The tab listener
     * sets it and getGlobalSearchPageLiset reads it.
     */
    String pageDataType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset before any tab event, so a search made before switching tabs asks for all types.
        pageDataType =  "";
        searchTextViewFNew = searchEditText;
        // The field gets focus, but unlike SearchActivity the soft input mode is left unchanged.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();

        String SearchAllHistory = UserSPUtils.getSp().get("SearchAllHistory", "");
        ArrayList list = new ArrayList();
        if(SearchAllHistory.length()>0){
            // Same parsing as the other search screen: split on commas and drop empty pieces, so
            // "a,,b" gives tags a and b.
            String[] split = SearchAllHistory.split(",");
            for (int i=0; i<split.length; i++){
                if(split[i].length()>0){
                    list.add(split[i]);
                }
            }

            searchHview.setVisibility(View.VISIBLE);
            tagFlowLayout = findViewById(R.id.flow);
            flowTagAdapter = new FlowTagAdapter(this,list);
            flowTagAdapter.pageType = 3;
            tagFlowLayout.setAdapter(flowTagAdapter);
        }else {
            // GONE hides the panel and frees its space when the history is empty.
            searchHview.setVisibility(View.GONE);
        }

        tyepTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            //选中了tab的逻辑
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 maps to "" (all types); tab 3 maps to "3".
                if(tab.getPosition()>0){
                    pageDataType = String.valueOf(tab.getPosition());
                }else {
                    pageDataType = "";
                }
                // Each tab selection runs the search again right away with the current input, even
                // when it is empty. Reselecting a tab does nothing.
                getGlobalSearchPageLiset(String.valueOf(searchEditText.getText()));
            }
            //未选中tab的逻辑
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            //再次选中tab的逻辑
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        serviceAdapter = new SearchServiceAdapter(new ArrayList<>());
        rvService.setLayoutManager(new LinearLayoutManager(this));
        rvService.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lists send taps to pushTypePage, so the same dataType leads to the same
                // screen from either list.
                SearchBean item = serviceAdapter.getItem(position);
                pushTypePage(item);


            }
        });

        messageAdapter = new SearchMessageAdapter(new ArrayList<>());
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchBean item = messageAdapter.getItem(position);
                pushTypePage(item);
            }
        });
    }

    /**
     * dataType 1 opens recommend detail, 2 message detail, 3 service details, and 4 matters
     * detail. Any other value does nothing. Type 3 reads every argument from getOrigin(), so such
     * items need an origin.
     */
    private void pushTypePage(SearchBean item){


        if(item.getDataType()==1){
            ActivityUtil.pushRecommendDetail(SearchAllNewActivity.this, item.getId());
        }else if(item.getDataType()==2){
            ActivityUtil.pushMessageDetail(SearchAllNewActivity.this, item.getId());
        }else if(item.getDataType()==3){
            ActivityUtil.pushServiceDetails(SearchAllNewActivity.this,
                    item.getOrigin().getId(), item.getOrigin().getAppUrl(), item.getOrigin().getClientName(),item.getOrigin().isFavorite(),
                    item.getOrigin().getClientId(),  item.getOrigin().isSsoEnabled(),  item.getOrigin().isAppEnabled());
        }else if(item.getDataType()==4){
            ActivityUtil.pushMattersDetail(SearchAllNewActivity.this, item.getId());
        }
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.all_search_button, R.id.black_button, R.id.imageView_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black_button:
                finish();
                break;
            case R.id.all_search_button:

                // Unlike SearchActivity, an empty input shows a toast before returning.
                if(searchEditText.getText().length()<=0){
                    ToastUtils.showLong(this,"请输入搜索内容");
                    return;
                }

                String SearchAllHistory = UserSPUtils.getSp().get("SearchAllHistory", "");
                ArrayList list = new ArrayList();
                if(SearchAllHistory.length()>0){
                    String[] split = SearchAllHistory.split(",");
                    for (int i=0; i<split.length; i++){
                        if(split[i].length()>0){
                            list.add(split[i]);
                        }
                    }
                    // Same storage format as SearchActivity: history "a" plus input "b" is stored
                    // as "a,,b". Terms are never deduplicated or trimmed.
                    list.add(","+searchEditText.getText());
                    UserSPUtils.getSp().put("SearchAllHistory", List2String(list, ","));
                }else {
                    list.add(","+searchEditText.getText());
                    UserSPUtils.getSp().put("SearchAllHistory", List2String(list, ","));
                }

                // The history is saved before the request, so a term is kept even if the search
                // then fails.
                getGlobalSearchPageLiset(String.valueOf(searchEditText.getText()));

                break;

            case R.id.imageView_delete:
                final CommonDialog comdialog = new CommonDialog(this);
                comdialog.hideTitle();
                comdialog.setMessage("是否要清空历史搜索?");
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
                        // Removes the stored history and hides the panel; tags already on screen
                        // are not cleared from the adapter.
                        UserSPUtils.getSp().remove("SearchAllHistory");
                        searchHview.setVisibility(View.GONE);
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


    public void getGlobalSearchPageLiset(String searchContext) {

        // showProgress is paired with dismissProgress in both callbacks.
        showProgress();
        JsonObject requestData = new JsonObject ();
        requestData.addProperty("dataType", pageDataType);
        requestData.addProperty("searchValue", searchContext);
        // Asks for page "1" with size "21" as strings; no further pages are fetched.
        BaseHttpRequest.getGlobalSearchPage(this, requestData, "1", "21", new CommonCallBack<SearchBeanList>() {
            @Override
            public void onSuccess(SearchBeanList data) {
                dismissProgress();
                // A successful search always hides the history panel, even when it returns
                // nothing.
                searchHview.setVisibility(View.GONE);

                List messageList = new ArrayList();
                List serviceList = new ArrayList();
                // Items with a dataType other than 1 to 4 go into neither list.
                for (int i=0; i <data.getList().size(); i++) {

                    SearchBean item = data.getList().get(i);
                    if (item.getDataType()==1 || item.getDataType()==2) {
                        messageList.add(item);
                    }else if (item.getDataType()==3 || item.getDataType()==4) {
                        serviceList.add(item);
                    }
                }
                messageAdapter.setNewData(messageList);
                serviceAdapter.setNewData(serviceList);

                // The no-data view follows the raw result count, not the two filtered lists. Five
                // results all of dataType 5 leave both lists empty and the view hidden.
                if(data.getList().size()>0){
                    noDataView.setVisibility(View.GONE);
                }else {
                    noDataView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(String description) {
                // A failure only stops the progress indicator; both lists keep their previous
                // results.
                dismissProgress();
            }
        });
    }


    /**
     * Joins with the separator only between elements; ["x","y","z"] with "," gives "x,y,z", and
     * null or empty gives "".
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

}
