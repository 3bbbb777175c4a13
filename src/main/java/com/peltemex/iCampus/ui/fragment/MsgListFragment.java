/*
 * Shows one category of messages, chosen by mType, for one client id, ten at a time, with
 * pull-to-refresh, load-more and an edit mode where rows are selected and then deleted or marked
 * read. initView reads the arguments, wires the refresh listeners and shows action buttons by
 * type, and initData builds the adapter and its tap handling. getPageMsgContent is the single
 * loader; mPageNow and mHasNextPager are shared between it and onLoadMore. Each successful edit
 * request removes the selected rows, posts EventMsgEditSuccess and reloads page 1. updateFragment,
 * updateEditView, checkAll and getSelectItem let outside code switch and read the edit state.
 */
package com.peltemex.iCampus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseFragment;
import com.peltemex.iCampus.bean.EventMsgEditSuccess;
import com.peltemex.iCampus.bean.MessageContentPageBean;
import com.peltemex.iCampus.bean.MsgContentBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.activity.MsgListActivity;
import com.peltemex.iCampus.ui.adapter.LinearDecoration;
import com.peltemex.iCampus.ui.adapter.MessageContentAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MsgListFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.list_recyclerview)
    RecyclerView mRecyclerView;
    private MessageContentAdapter messageAdapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.edit_layout)
    View edit_layout;
    @BindView(R.id.check_all)
    View check_all;
    @BindView(R.id.check_delete)
    View check_delete;
    @BindView(R.id.check_mark)
    View check_mark;

    private MsgListActivity msgActivity;
    /**
     * The page the next load-more asks for; after a load with no following page it stays on the
     * last page loaded.
     */
    private int mPageNow;
    /**
     * Set by each successful load and checked by onLoadMore.
     */
    private boolean mHasNextPager;
    /**
     * Decides behavior: 1 auto-refreshes in initData, 2 marks a tapped message read and uses
     * submitMessageToRead for marking, 4 shows delete, and 5 shows both mark and delete.
     */
    private int mType;
    private String mClientId;
    private View emptyView;

    public static MsgListFragment newInstance(int type,String clientId,MsgListActivity activity) {
        MsgListFragment fragment = new MsgListFragment();
        Bundle args = new Bundle();
        args.putInt("intent_index",type);
        args.putString("intent_id",clientId);
        fragment.setArguments(args);
        // The activity is kept in a field rather than in the arguments. Only type and client id
        // can be restored from the Bundle; initView takes the activity again after a restore.
        fragment.msgActivity = activity;
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_msg_list;
    }

    @Override
    protected void initView(View view) {
        // Requires creation through newInstance, which is what puts these two keys in the
        // arguments.
        mClientId = getArguments().getString ("intent_id");
        mType  = getArguments().getInt("intent_index");
        // The host activity must be a MsgListActivity, or this cast throws.
        msgActivity = (MsgListActivity) getActivity();
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Other types leave both buttons as the layout sets them.
        switch (mType){
            case 2:
                check_mark.setVisibility(View.VISIBLE);
                break;
            case 4:
                check_delete.setVisibility(View.VISIBLE);
                break;
            case 5:
                check_mark.setVisibility(View.VISIBLE);
                check_delete.setVisibility(View.VISIBLE);
                break;
        }
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup)mRecyclerView.getParent(), false);
    }

    @Override
    protected void initData() {
        messageAdapter = new MessageContentAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new LinearDecoration());
        mRecyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // In edit mode a tap toggles that row's selection and clears the select-all state,
                // since the rows may no longer all be selected.
                if(edit_layout.getVisibility()==View.VISIBLE){
                    check_all.setSelected(false);
                    if(item!=null){
                        MsgContentBean bean = (MsgContentBean) item;
                        bean.setSelect(!bean.isSelect());
                        adapter.notifyItemChanged(position);
                    }
                }else {
                    MsgContentBean bean = (MsgContentBean) item;
                    Log.e("测试",""+mType);
                    // For type 2, opening a message also sends its id to be marked read; that
                    // request's success path then reloads page 1.
                    if(mType==2){
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(bean.getId());
                       submitMessageToRead(ids);
                    }
                    // The client passed on is the source client id if set, otherwise the client
                    // id, otherwise this literal.
                    String client = "AndroidAPP";
                    if(!TextUtils.isEmpty(bean.getSourceClientId())){
                        client = bean.getSourceClientId();
                    }else if(!TextUtils.isEmpty(bean.getClientId())){
                        client = bean.getClientId();
                    }
                    ActivityUtil.pushNativePage(getActivity(),bean.getInfoMobileUrl(),bean.getClientName(),client,true,true);
                }
            }
        });
        // Only type 1 starts a refresh here; onResume loads page 1 for every type.
        if(mType==1){
            mSmartRefreshLayout.autoRefresh();
        }
        if(mType==5){
            check_mark.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pages are numbered from 1 here, 10 items each. A refresh resets the counter to 1 before
     * building the request.
     */
    void getPageMsgContent(String clientId,int type,boolean isRefresh){
        boolean selected = check_all.isSelected();
        if(isRefresh){
            mPageNow = 1;
        }
        JsonObject params = new JsonObject();
        // Request body: client, category, page number and a page size of 10, which the next-page
        // check also assumes.
        params.addProperty("clientId", clientId);
        params.addProperty("type", type);
        params.addProperty("pageNo", mPageNow);
        params.addProperty("pageSize", 10);
        BaseHttpRequest.getMessageContentList(MsgListFragment.this, params, new CommonCallBack<MessageContentPageBean>() {
            @Override
            public void onSuccess(MessageContentPageBean pageData) {
                try {
                    // There is a next page while the pages so far hold fewer items than total, and
                    // only then does the counter advance. For example, total 25 moves mPageNow from
                    // 1 to 2 and from 2 to 3, and page 3 ends the list.
                    mHasNextPager = mPageNow*10<pageData.getTotal();
                    if(mHasNextPager){
                        mPageNow++;
                    }
                    // A refresh replaces the rows and an append follows a load-more, each
                    // finishing the indicator its own request started.
                    if(isRefresh){
                        messageAdapter.setNewData(pageData.getList());
                        mSmartRefreshLayout.finishRefresh();
                    }else {
                        messageAdapter.addData(pageData.getList());
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    // The empty view is shown only when nothing came back and the page counter is
                    // still 1.
                    if((mPageNow==1)&&(pageData.getList().size()<=0)){
                        messageAdapter.setNewData(null);
                        messageAdapter.setEmptyView(emptyView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                // The page counter is left unchanged on failure, so the next load-more asks for
                // the same page again.
                if(isRefresh){
                    mSmartRefreshLayout.finishRefresh();
                }else {
                    mSmartRefreshLayout.finishLoadMore();
                }
                ToastUtils.showLong(getActivity(), msg);
            }
        });
    }

    /**
     * Keeps only the unselected rows in their order; for example, 5 rows with 2 selected leave 3.
     */
    private void onEditSuccess(){
        try {
            ArrayList<MsgContentBean> datas = new ArrayList<>();
            for (MsgContentBean b: messageAdapter.getData()){
                if(!b.isSelect()){
                    datas.add(b);
                }
            }
            messageAdapter.setNewData(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id标记消息为已阅读
     */
    void submitMessageToRead(ArrayList<String> ids){
        showProgress();
        // Shows progress until the request ends, whether it succeeds or fails.
        BaseHttpRequest.submitMessageToRead(MsgListFragment.this, ids, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                // Order: remove the selected rows locally, announce the change with
                // EventMsgEditSuccess, then reload page 1 from the server.
                onEditSuccess();
                EventBus.getDefault().post(new EventMsgEditSuccess());
                getPageMsgContent(mClientId,mType,true);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showLong(getActivity(), msg);
                dismissProgress();
            }
        });
    }

    /**
     * 根据id删除消息
     */
    void submitMessageToDeleteByIds(ArrayList<String> ids){
        showProgress();
        // Same flow as submitMessageToRead with the delete request; on failure the rows and their
        // selection stay as they were.
        BaseHttpRequest.submitMessageToDeleteByIds(MsgListFragment.this, ids, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                onEditSuccess();
                EventBus.getDefault().post(new EventMsgEditSuccess());
                getPageMsgContent(mClientId,mType,true);
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                ToastUtils.showLong(getActivity(), msg);

            }
        });
    }

    /**
     * 根据id标记为已阅读
     */
    void submitMessageToMarkRead(ArrayList<String> ids){
        showProgress();
        // Same flow again with the mark-read request that type 2 does not use.
        BaseHttpRequest.submitMessageToMarkRead(MsgListFragment.this, ids, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                onEditSuccess();
                EventBus.getDefault().post(new EventMsgEditSuccess());
                getPageMsgContent(mClientId,mType,true);
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                ToastUtils.showLong(getActivity(), msg);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Also asks the activity to reload its totals; msgActivity must be set by this point.
        msgActivity.getMsgTotal(mClientId);
        getPageMsgContent(mClientId,mType,true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which replaces anything load-more had appended.
        msgActivity.getMsgTotal(mClientId);
        getPageMsgContent(mClientId,mType,true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no next page, the indicator is finished at once and a toast is shown instead of a
        // request.
        if(mHasNextPager){
            getPageMsgContent(mClientId,mType,false);
        }else {
            refreshLayout.finishLoadMore();
            ToastUtils.showLong(getActivity(),"没有更多数据了");
        }
    }

    /**
     * Leaves edit mode and deselects every row, then reloads only when the list holds no rows.
     */
    public void updateFragment(){
        try {
            updateEditView(false);
            checkAll(false);
            if(messageAdapter!=null&&messageAdapter.getData()!=null){
                if(messageAdapter.getData().size()<=0){
                    getPageMsgContent(mClientId,mType,true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bar's visibility changes even before initData has created the adapter; the adapter is
     * told about edit mode only once it exists.
     */
    public void updateEditView(boolean isShowEdit){
        edit_layout.setVisibility(isShowEdit?View.VISIBLE:View.GONE);
        if(messageAdapter!=null){
            messageAdapter.setEdit(isShowEdit);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the flag on every row without touching check_all's own selected state, which onClick
     * sets.
     */
    public void checkAll(boolean selectAll){
        if(messageAdapter!=null){
            for (MsgContentBean bean:messageAdapter.getData()){
                bean.setSelect(selectAll);
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the ids of the selected rows in list order, or an empty list when none are
     * selected.
     */
    public ArrayList<String> getSelectItem(){
        ArrayList<String> ids = new ArrayList<>();
        for (MsgContentBean bean:messageAdapter.getData()){
            if(bean.isSelect()){
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    @OnClick({R.id.check_all, R.id.check_delete, R.id.check_mark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                // The button state is flipped first, and the rows then follow the new state.
                check_all.setSelected(!check_all.isSelected());
                checkAll(check_all.isSelected());
                break;
            case R.id.check_delete:
                ArrayList<String> ids = getSelectItem();
                // With nothing selected, a toast is shown and no request is sent.
                if(ids.size()<=0){
                    ToastUtils.showLong(getActivity(),"未选择数据");
                    return;
                }
                submitMessageToDeleteByIds(ids);
                break;
            case R.id.check_mark:
                ArrayList<String> sIds = getSelectItem();
                if(sIds.size()<=0){
                    ToastUtils.showLong(getActivity(),"未选择数据");
                    return;
                }
                // Type 2 marks rows through submitMessageToRead and the other types through
                // submitMessageToMarkRead; both succeed the same way.
                if(mType==2){
                    submitMessageToRead(sIds);
                }else {
                    submitMessageToMarkRead(sIds);
                }
                break;
        }
    }
}
