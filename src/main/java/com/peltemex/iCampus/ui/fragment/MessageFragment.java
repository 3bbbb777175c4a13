/*
 * Shows a paged list of notices that can be filtered by notice type through tabs, with
 * pull-to-refresh, load-more, search and a type dialog. onLazyInitView wires the listeners,
 * inflates the empty and error views, resets the paging state, then requests the type list and the
 * first page. The type list builds the tabs with an extra all-types entry first. getInfoList reads
 * the shared fields infoListPageNum and noticeTypeId, which are set by refresh, load-more, tab
 * selection, resume and incoming events. Its callback replaces the rows for page 1 and appends
 * them for later pages.
 */
package com.peltemex.iCampus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseFragment;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.HomeInfoBean;
import com.peltemex.iCampus.bean.NoticeTypesBean;
import com.peltemex.iCampus.bean.ReceiveMessageEvent;
import com.peltemex.iCampus.bean.request.HomeInfoRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.activity.SearchActivity;
import com.peltemex.iCampus.ui.adapter.MessageAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.sv_message)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.tl_title)
    TabLayout tyepTableLayout;
    private MessageAdapter messageAdapter;
    private List<NoticeTypesBean> typeArr;
    private View emptyView;
    private View errorView;
    /**
     * 1-based page number sent with the next getInfoList request.
     */
    public int infoListPageNum;
    /**
     * Type id sent with each request; it starts empty, and the prepended first tab also carries an
     * empty id.
     */
    public String noticeTypeId;
    /**
     * Position of the selected tab, which is also the index into typeArr.
     */
    public int noticeType;
    public TabLayout tyepLayout;
    /**
     * Static, so one debounce time is shared by every instance; 0 means no click has been accepted
     * yet.
     */
    private static long lastClickTime = 0L;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        // onMessageReceive is this class's @Subscribe handler.
        setRegisterEvent(true);
        return R.layout.activity_message_list;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerView();
        initEmptyView();
        infoListPageNum = 1;
        noticeTypeId = "";
        noticeType = 0;
        getTypeData();
        getInfoList();
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                infoListPageNum = 1;
                getInfoList();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; getInfoList lowers it again when
                // the request fails.
                infoListPageNum++;
                getInfoList();
            }
        });
        tyepLayout = tyepTableLayout;
        tyepLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match typeArr indexes because the tabs are added in list order
                // from that same list.
                NoticeTypesBean bean = typeArr.get(tab.getPosition());
                noticeType = tab.getPosition();
                noticeTypeId = bean.getId();
                // A new type starts again at page 1, so its rows replace those of the previous
                // type.
                infoListPageNum = 1;
                getInfoList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        messageAdapter = new MessageAdapter(new ArrayList<>());
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the user is a visitor, so no detail page opens.
                if (ZBConstants.isVisitor) return;
                HomeInfoBean bean = messageAdapter.getItem(position);
                ActivityUtil.pushMessageDetail(getActivity(), bean.getId());
            }
        });
    }
    private void getTypeData() {
        if (!AppUtil.isNetworkConnected(getActivity())) {
            ToastUtils.showLong(getActivity(), "网络未连接，请检查网络");
            return;
        }
        BaseHttpRequest.getPortalNoticeTypes(getActivity(), new CommonCallBack<List<NoticeTypesBean>>() {
            @Override
            public void onSuccess(List<NoticeTypesBean> data) {
                NoticeTypesBean bean = new NoticeTypesBean();
                bean.setName("全部");
                bean.setCode("");
                bean.setId("");
                // The all-types entry goes in at index 0, so tab 0 sends an empty type id.
                data.add(0, bean);
                // typeArr is assigned before the loop because adding the first tab to an empty
                // TabLayout selects it, and onTabSelected reads typeArr right away and loads page
                // 1 again.
                typeArr = data;
                for (int i = 0; i < data.size(); i++) {
                    NoticeTypesBean typeBean = data.get(i);
                    tyepTableLayout.addTab(tyepTableLayout.newTab());
                    tyepTableLayout.getTabAt(i).setText(typeBean.getName());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void getInfoList() {
        // Asks for 20 rows of the current page, filtered by the current type id.
        HomeInfoRequestBean bean = new HomeInfoRequestBean(infoListPageNum, 20, "WEB", noticeTypeId);
        BaseHttpRequest.getHomeInfoList(getActivity(), bean, new CommonCallBack<List<HomeInfoBean>>() {
            @Override
            public void onSuccess(List<HomeInfoBean> data) {
                // Page 1 replaces the rows; an empty page 1 then swaps in the empty view. A later
                // empty page only appends nothing.
                if (infoListPageNum == 1) {
                    messageAdapter.setNewData(data);
                    if (data.size() == 0) {
                        showHttpResult(false, true);
                    }
                } else {
                    messageAdapter.addData(data);
                }
                // Both indicators are finished because this one callback serves refresh,
                // load-more, tab, resume and event requests.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // A failed first page clears the list and shows the error view. A failed later
                // page keeps the rows, says why and is asked for again by the next load-more.
                if (infoListPageNum > 1) {
                    infoListPageNum--;
                    ToastUtils.showLong(getActivity(), msg);
                } else {
                    showHttpResult(true, false);
                }
            }
        });
    }

    @Subscribe
    public void onMessageReceive(ReceiveMessageEvent event) {
        // The adapter is null until onLazyInitView runs, so events that arrive earlier are
        // ignored. The list reloads from its first page.
        if (messageAdapter != null) {
            infoListPageNum = 1;
            getInfoList();
        }
    }

    private void initEmptyView() {
        // Both views are inflated against the list's parent for layout parameters but are not
        // attached; the adapter shows them when asked.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup)rvMessage.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup)rvMessage.getParent(), false);
    }

    /**
     * Error wins when both flags are set, and with both false nothing changes. The rows are
     * cleared so that the chosen placeholder view is what shows.
     */
    public void showHttpResult(boolean Error, boolean Empty) {
        if (messageAdapter != null) {
            if (Error) {
                messageAdapter.setNewData(null);
                messageAdapter.setEmptyView(errorView);
            } else if (Empty) {
                messageAdapter.setNewData(null);
                messageAdapter.setEmptyView(emptyView);
            }
        }

    }


    @OnClick({R.id.mes_list_more_type_button, R.id.mes_list_seach_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mes_list_seach_bg:
                ActivityUtil.startForwardActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.mes_list_more_type_button:
                if (isClickAccepted()) {
                    MessageDialogFragment dialog = new MessageDialogFragment();
                    // The dialog receives the same type list the tabs were built from, along with
                    // this fragment.
                    dialog.setTypeArr(typeArr);
                    dialog.setMyMessageFragment(this);
                    dialog.show(getChildFragmentManager(), "MessageDialogFragment");
                }
                break;
        }
    }

    /**
     * Rejects a click that comes less than 1000 ms after the last accepted one. For example, with
     * lastClickTime 5000, a click at 5600 gives 600 and is rejected without moving the time, and a
     * click at 6100 gives 1100 and is accepted. A difference of zero or less is accepted.
     */
    public static boolean isClickAccepted() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume reloads from the first page, which replaces anything load-more had appended.
        if (messageAdapter != null) {
            infoListPageNum = 1;
            getInfoList();
        }
    }

}
