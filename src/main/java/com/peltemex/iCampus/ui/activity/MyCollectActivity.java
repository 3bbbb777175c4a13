/*
 * Shows the user's collected items in three tabbed lists: favourite services, info items and
 * recommended items. Each list sits in its own pull-to-refresh layout and is paged by its own
 * counter. getPageData wires refresh and load-more for each list and sends the first three
 * requests. Each success callback either replaces the rows (page 1) or appends them, then calls
 * editStateSaving to reapply edit mode. State shared across tabs is pageType (selected tab),
 * editStatus (0 normal, 1 edit), isAllSele and the page counters. In edit mode a tapped service is
 * removed at once, while info and recommend rows are checked and then removed together by the
 * bottom delete button.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.AddOrRemoveServiceEvent;
import com.peltemex.iCampus.bean.AddServiceBean;
import com.peltemex.iCampus.bean.HomeInfoBean;
import com.peltemex.iCampus.bean.HomeInfoBeanList;
import com.peltemex.iCampus.bean.HomeRecommendsBean;
import com.peltemex.iCampus.bean.HomeRecommendsBeanList;
import com.peltemex.iCampus.bean.MyServiceBean;
import com.peltemex.iCampus.bean.MyServiceListBean;
import com.peltemex.iCampus.bean.RecommendPrasieBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.HomeMyServiceAdapter;
import com.peltemex.iCampus.ui.adapter.MessageAdapter;
import com.peltemex.iCampus.ui.adapter.MyCollectRecomAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.my_collect_list_info)
    SmartRefreshLayout collectListInfo;
    @BindView(R.id.my_collect_list_service)
    SmartRefreshLayout collectListServic;
    @BindView(R.id.my_collect_list_rcommern)
    SmartRefreshLayout collectListRcommen;
    @BindView(R.id.buttom_all_ImageView)
    ImageView bottomDeleteImageView;
    @BindView(R.id.llBottom)
    LinearLayout bottomDeleteView;
    @BindView(R.id.my_collect_list_rcommern_list)
    RecyclerView homeRecommenList;
    @BindView(R.id.tlTitle)
    TabLayout tyepTableLayout;
    /**
     * Index of the selected tab: 0 services, 1 info, 2 recommends. The management, select-all and
     * delete handlers and editStateSaving branch on it to choose which list they act on.
     */
    int pageType = 0;
    @BindView(R.id.my_collect_list_service_list)
    RecyclerView rvMyService;
    @BindView(R.id.my_collect_list_info_list)
    RecyclerView rvMessage;

    @BindView(R.id.nav_management_title)
    TextView managementTextView;

    /**
     * 0 is normal mode and 1 is edit mode. The management title toggles it, and a tab switch
     * resets it to 0; a list reload does not reset it.
     */
    int editStatus = 0;

    /**
     * Each adapter is built once in createInitView, and its data list grows with every appended
     * page until a page-1 response replaces it.
     */
    private HomeMyServiceAdapter myServiceAdapter;
    private MessageAdapter messageAdapter;
    private MyCollectRecomAdapter recommenListAdapter;

    /**
     * Inflated once in initEmptyView; each is attached through setEmptyView only when a page-1
     * response comes back with no rows.
     */
    private View emptyServiceView, emptyRecommenyView, emptyMessageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters, listeners and empty views must exist before getPageData fires requests,
        // because every callback writes into them.
        createInitView();
        getPageData();
    }


    private void createInitView() {
        tyepTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs always leaves edit mode and clears the select-all flag. It also
                // clears the per-item edit flags of the list it shows.
                pageType = tab.getPosition();
                // Hides the bottom delete bar and restores the unchecked select-all icon, so no
                // edit UI from the previous tab stays on screen.
                bottomDeleteView.setVisibility(View.GONE);
                bottomDeleteImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_no_select));
                isAllSele = false;

                editStatus = 0;
                managementTextView.setText("管理");
                // Each branch shows one refresh layout and hides the other two, so exactly one
                // list is visible for tab 0, 1 or 2.
                if (pageType == 0) {
                    collectListServic.setVisibility(View.VISIBLE);
                    collectListInfo.setVisibility(View.GONE);
                    collectListRcommen.setVisibility(View.GONE);
                    for (MyServiceBean bean : myServiceAdapter.getData()) {
                        bean.setSelectiveState(false);
                    }
                    // Redraws the list without the edit markers.
                    myServiceAdapter.notifyDataSetChanged();
                } else if (pageType == 1) {
                    collectListServic.setVisibility(View.GONE);
                    collectListInfo.setVisibility(View.VISIBLE);
                    collectListRcommen.setVisibility(View.GONE);
                    for (HomeInfoBean bean : messageAdapter.getData()) {
                        bean.setSelectiveState(false);
                    }
                    messageAdapter.notifyDataSetChanged();
                } else if (pageType == 2) {
                    collectListServic.setVisibility(View.GONE);
                    collectListInfo.setVisibility(View.GONE);
                    collectListRcommen.setVisibility(View.VISIBLE);
                    for (HomeRecommendsBean bean : recommenListAdapter.getData()) {
                        bean.setSelectiveState(false);
                    }
                    recommenListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //初始化我的服务
        myServiceAdapter = new HomeMyServiceAdapter(new ArrayList<>(), 32, 5, R.layout.adapter_index_menu);
        // Five columns per row; the list is a grid, unlike the other two lists, which are vertical
        // lists.
        rvMyService.setLayoutManager(new GridLayoutManager(this, 5));
        rvMyService.setAdapter(myServiceAdapter);
        myServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyServiceBean bean = myServiceAdapter.getItem(position);
                // In edit state, a tap sends the removal request straight away, with no checked
                // flag and no confirmation. In normal state, it opens the service details with the
                // bean's fields passed through.
                if (bean.isSelectiveState()) {
                    removeService(bean.getId());
                } else {
                    ActivityUtil.pushServiceDetails(MyCollectActivity.this, bean.getId(), bean.getAppUrl(), bean.getClientName(), true, bean.getClientId(), true, true);
                }
            }
        });

        //初始化信息资讯
        messageAdapter = new MessageAdapter(new ArrayList<>());
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same two-mode pattern as the service list, but in edit state the row is only
                // marked and nothing is sent until the bottom delete button is pressed.
                HomeInfoBean bean = messageAdapter.getItem(position);
                if (bean.isSelectiveState()) {
                    // Flips the item's checked flag, then redraws the list so the check mark
                    // shows it.
                    if (bean.isSelective()) bean.setSelective(false);
                    else bean.setSelective(true);
                    messageAdapter.notifyDataSetChanged();
                } else {
                    ActivityUtil.pushMessageDetail(MyCollectActivity.this, bean.getId());
                }
            }
        });


        //初始化首页热门推荐
        recommenListAdapter = new MyCollectRecomAdapter(new ArrayList<>());
        homeRecommenList.setLayoutManager(new LinearLayoutManager(this));
        homeRecommenList.setAdapter(recommenListAdapter);
        recommenListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeRecommendsBean bean = recommenListAdapter.getItem(position);
                // Checked rows here are collected later by the delete button by getId, where the
                // info list uses getFavoriteId.
                if (bean.isSelectiveState()) {
                    if (bean.isSelective()) bean.setSelective(false);
                    else bean.setSelective(true);
                    recommenListAdapter.notifyDataSetChanged();
                } else {
                    ActivityUtil.pushRecommendDetail(MyCollectActivity.this, bean.getId());
                }
            }
        });

        // Runs after all three adapters exist; the views it inflates are handed to the adapters
        // only when a list turns out empty.
        initEmptyView();
    }

    private void initEmptyView() {
        // Passing the list's parent with attachToRoot false gives the empty view layout params
        // from that parent without adding it to the hierarchy.
        emptyServiceView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvMyService.getParent(), false);
        emptyMessageView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvMessage.getParent(), false);
        emptyRecommenyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) homeRecommenList.getParent(), false);
    }


    /**
     * Page counters, 1-based, one per list. Refresh and a successful delete reset a counter to 1,
     * and load-more increments it. A failed load rolls it back when it is above 1: at page 2,
     * load-more asks for 3, and on failure the counter returns to 2, so the next load-more asks
     * for 3 again.
     */
    private int serviceListPageNum, mesListPageNum, recommelistPageNum;

    /**
     * 删除服务
     */
    private void removeService(String ids) {
        // The progress dialog stays up until either callback runs, and both callbacks dismiss it.
        showProgress();
        BaseHttpRequest.removeService(this, ids, new CommonCallBack<AddServiceBean>() {
            @Override
            public void onSuccess(AddServiceBean result) {
                dismissProgress();
                // Posts an AddOrRemoveServiceEvent on the default EventBus so that any subscribers
                // learn the set of services changed.
                EventBus.getDefault().post(new AddOrRemoveServiceEvent());
                // Reloads from page 1 so the removed service drops out and the pages after it are
                // fetched again rather than appended.
                serviceListPageNum = 1;
                getMyCollectionForPage();
            }

            @Override
            public void onFailed(String error) {
                // On failure only the dialog is dismissed; the list and its edit markers are left
                // as they were.
                dismissProgress();
            }
        });
    }

    private void getPageData() {
        serviceListPageNum = 1;
        mesListPageNum = 1;
        recommelistPageNum = 1;
        // Each list gets its own refresh and load-more pair, and each pair touches only that
        // list's counter and request method.
        collectListServic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                serviceListPageNum = 1;
                getMyCollectionForPage();
            }
        });

        collectListServic.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                serviceListPageNum++;
                getMyCollectionForPage();
            }
        });

        collectListInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mesListPageNum = 1;
                getNoticeFavoritePage();
            }
        });

        collectListInfo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mesListPageNum++;
                getNoticeFavoritePage();
            }
        });

        collectListRcommen.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                recommelistPageNum = 1;
                getBusRecommendFavoriteFavoriteList();
            }
        });

        collectListRcommen.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                recommelistPageNum++;
                getBusRecommendFavoriteFavoriteList();
            }
        });

        //获取我的服务数据
        getMyCollectionForPage();
        // The three first-page requests run independently, and their callbacks can arrive in any
        // order. Each callback writes only its own adapter, apart from the shared bottom-bar and
        // select-all resets in the info and recommend callbacks.
        getNoticeFavoritePage();
        getBusRecommendFavoriteFavoriteList();
    }

    MyServiceListBean mainServiceData;

    /**
     * 我的服务收藏
     */
    private void getMyCollectionForPage() {
        // The page number is read when the request is built, while the callback checks the counter
        // again when the response arrives to decide between replace and append.
        BaseHttpRequest.getMyCollectionForPage(this, serviceListPageNum, "21", new CommonCallBack<MyServiceListBean>() {
            @Override
            public void onSuccess(MyServiceListBean myCollectionBean) {
                collectListServic.finishRefresh();
                collectListServic.finishLoadMore();
                // Holds only the response of the latest request. The edit, select-all and delete
                // loops walk the adapter's rows, which hold every page loaded so far.
                mainServiceData = myCollectionBean;
                // On page 1 the rows are replaced. An empty page 1 clears the adapter and shows
                // the empty view, while an empty later page appends nothing. For example, 20 rows
                // on page 1 followed by 0 rows on page 2 leaves 20 rows.
                if (serviceListPageNum == 1) {
                    if (myCollectionBean.getList().size() > 0) {
                        myServiceAdapter.setNewData(myCollectionBean.getList());
                    } else {
                        myServiceAdapter.setNewData(null);
                        myServiceAdapter.setEmptyView(emptyServiceView);
                    }
                } else {
                    myServiceAdapter.addData(myCollectionBean.getList());
                }
                // Rows that arrived in this response start without the edit flag, so edit mode has
                // to be applied again after every load.
                editStateSaving();
            }

            @Override
            public void onFailed(String error) {
                // On failure the adapter keeps its current rows; the refresh or load-more
                // indicator is stopped and a failed next page is asked for again next time.
                collectListServic.finishRefresh();
                collectListServic.finishLoadMore();
                if (serviceListPageNum > 1) serviceListPageNum--;
            }
        });
    }


    HomeInfoBeanList mainInfoData;

    /**
     * 信息资讯收藏
     */
    private void getNoticeFavoritePage() {
        BaseHttpRequest.getNoticeFavoritePage(this, mesListPageNum, "21", new CommonCallBack<HomeInfoBeanList>() {
            @Override
            public void onSuccess(HomeInfoBeanList myCollectionBean) {
                collectListInfo.finishRefresh();
                collectListInfo.finishLoadMore();
                // Resets the bottom bar, icon and select-all flag on every successful info load,
                // whichever tab is selected. In edit mode on tab 1 or 2, editStateSaving then
                // shows the bar again. So a refresh on tab 1 in edit mode hides the bar here and
                // shows it again in the same call chain.
                bottomDeleteView.setVisibility(View.GONE);
                bottomDeleteImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_no_select));
                isAllSele = false;
                mainInfoData = myCollectionBean;
                // Same replace-or-append rule as the service list, applied to the info adapter and
                // the info counter.
                if (mesListPageNum == 1) {
                    if (myCollectionBean.getList().size() > 0) {
                        messageAdapter.setNewData(myCollectionBean.getList());
                    } else {
                        messageAdapter.setNewData(null);
                        messageAdapter.setEmptyView(emptyMessageView);
                    }
                } else {
                    messageAdapter.addData(myCollectionBean.getList());
                }
                editStateSaving();
            }

            @Override
            public void onFailed(String error) {
                collectListInfo.finishRefresh();
                collectListInfo.finishLoadMore();
                // Rolls back a failed load-more so the same page is asked for again; a failed
                // refresh stays at 1.
                if (mesListPageNum > 1) mesListPageNum--;
            }
        });
    }


    HomeRecommendsBeanList mainRecommendsData;

    /**
     * 热点推荐收藏
     */
    private void getBusRecommendFavoriteFavoriteList() {
        BaseHttpRequest.getBusRecommendFavoriteFavoriteList(this, recommelistPageNum, "21", new CommonCallBack<HomeRecommendsBeanList>() {
            @Override
            public void onSuccess(HomeRecommendsBeanList myCollectionBean) {
                collectListRcommen.finishRefresh();
                collectListRcommen.finishLoadMore();
                // Same reset as the info callback; it runs even when the recommend tab is not the
                // selected one.
                bottomDeleteView.setVisibility(View.GONE);
                bottomDeleteImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_no_select));
                isAllSele = false;
                mainRecommendsData = myCollectionBean;
                // Page 1 replaces the rows or shows the empty view, and later pages append.
                if (recommelistPageNum == 1) {
                    if (myCollectionBean.getList().size() > 0) {
                        recommenListAdapter.setNewData(myCollectionBean.getList());
                    } else {
                        recommenListAdapter.setNewData(null);
                        recommenListAdapter.setEmptyView(emptyRecommenyView);
                    }
                } else {
                    recommenListAdapter.addData(myCollectionBean.getList());
                }
                editStateSaving();
            }

            @Override
            public void onFailed(String error) {
                collectListRcommen.finishRefresh();
                collectListRcommen.finishLoadMore();
                // Only pages above 1 are rolled back, so the counter never drops below 1.
                if (recommelistPageNum > 1) recommelistPageNum--;
            }
        });
    }

    /**
     * 保存编辑状态的问题
     */
    private void editStateSaving() {
        //保存管理状态，下拉数据不影响页面
        if (pageType == 0) {
            // Acts only in edit mode and marks every loaded row, including rows just appended. The
            // branch follows the selected tab, not the list whose response arrived, so a reply for
            // any list re-marks the rows of the visible one.
            if (editStatus == 1) {
                for (MyServiceBean bean : myServiceAdapter.getData()) {
                    bean.setSelectiveState(true);
                }
                myServiceAdapter.notifyDataSetChanged();
            }
        } else if (pageType == 1) {
            if (editStatus == 1) {
                for (HomeInfoBean bean : messageAdapter.getData()) {
                    bean.setSelectiveState(true);
                }
                // Only the info and recommend branches show the bottom bar; the service tab has no
                // bulk delete and removes items by tap.
                bottomDeleteView.setVisibility(View.VISIBLE);
                messageAdapter.notifyDataSetChanged();
            }
        } else if (pageType == 2) {
            if (editStatus == 1) {
                for (HomeRecommendsBean bean : recommenListAdapter.getData()) {
                    bean.setSelectiveState(true);
                }
                bottomDeleteView.setVisibility(View.VISIBLE);
                recommenListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 处理全选的操作
     */
    private void cellAllSeleWay() {
        // Tab 0 has no branch, so select-all does nothing on the services tab. On the other tabs
        // it flips isAllSele and sets every loaded row's checked flag to the new value. For
        // example, with two rows, one checked, and isAllSele false, both rows become checked and
        // isAllSele becomes true.
        if (pageType == 1) {
            if (isAllSele) {//全选变未选
                isAllSele = false;
                bottomDeleteImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_no_select));
                for (HomeInfoBean bean : messageAdapter.getData()) {
                    bean.setSelective(false);
                }
            } else {//未选变全选
                isAllSele = true;
                bottomDeleteImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_yes_select));
                for (HomeInfoBean bean : messageAdapter.getData()) {
                    bean.setSelective(true);
                }
            }
            messageAdapter.notifyDataSetChanged();
        } else if (pageType == 2) {
            if (isAllSele) {//全选变未选
                isAllSele = false;
                bottomDeleteImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_no_select));
                for (HomeRecommendsBean bean : recommenListAdapter.getData()) {
                    bean.setSelective(false);
                }
            } else {//未选变全选
                isAllSele = true;
                bottomDeleteImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_yes_select));
                for (HomeRecommendsBean bean : recommenListAdapter.getData()) {
                    bean.setSelective(true);
                }
            }
            recommenListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reset to false on a tab switch and on each successful info or recommend load. Checking rows
     * one by one never updates it.
     */
    boolean isAllSele = false;

    @OnClick({R.id.collect_list_black_button, R.id.all_sele_text, R.id.nav_management_title, R.id.all_delete_button, R.id.buttom_all_ImageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_list_black_button://返回
            {
                finish();
            }
            break;
            case R.id.all_sele_text://全选
            // The select-all text and the bottom icon share one path.
            case R.id.buttom_all_ImageView:
            {
                cellAllSeleWay();
            }
            break;
            case R.id.nav_management_title://管理
            {
                // Flips edit mode first; the branches below then apply the new value to the
                // selected tab's rows only.
                if (editStatus == 0) {
                    editStatus = 1;
                    managementTextView.setText("完成");
                } else {
                    editStatus = 0;
                    managementTextView.setText("管理");
                }
                if (pageType == 0) {
                    if (editStatus == 0) {
                        for (MyServiceBean bean : myServiceAdapter.getData()) {
                            bean.setSelectiveState(false);
                        }
                    } else {
                        for (MyServiceBean bean : myServiceAdapter.getData()) {
                            bean.setSelectiveState(true);
                        }
                    }
                    myServiceAdapter.notifyDataSetChanged();
                } else if (pageType == 1) {
                    if (editStatus == 0) {
                        for (HomeInfoBean bean : messageAdapter.getData()) {
                            bean.setSelectiveState(false);
                        }
                        // The bottom bar is tied to edit mode for tabs 1 and 2 only, hidden on
                        // leaving edit mode and shown on entering it.
                        bottomDeleteView.setVisibility(View.GONE);
                    } else {
                        for (HomeInfoBean bean : messageAdapter.getData()) {
                            bean.setSelectiveState(true);
                        }
                        bottomDeleteView.setVisibility(View.VISIBLE);
                    }
                    messageAdapter.notifyDataSetChanged();
                } else if (pageType == 2) {
                    if (editStatus == 0) {
                        bottomDeleteView.setVisibility(View.GONE);
                        for (HomeRecommendsBean bean : recommenListAdapter.getData()) {
                            bean.setSelectiveState(false);
                        }
                    } else {
                        for (HomeRecommendsBean bean : recommenListAdapter.getData()) {
                            bean.setSelectiveState(true);
                        }
                        bottomDeleteView.setVisibility(View.VISIBLE);
                    }
                    recommenListAdapter.notifyDataSetChanged();
                }
            }
            break;
            case R.id.all_delete_button://底部删除
            {
                // Gathers the checked rows; for the info list the id sent is getFavoriteId, not
                // getId.
                if (pageType == 1) {//删除信息资讯
                    ArrayList<String> list = new ArrayList<>();
                    for (HomeInfoBean bean : messageAdapter.getData()) {
                        if (bean.isSelective()) {
                            list.add(bean.getFavoriteId());
                        }
                    }
                    // With nothing checked, a toast is shown and no request is sent.
                    if (list.size() == 0) {
                        ToastUtils.showLong(MyCollectActivity.this, "请选择信息资讯");
                        return;
                    }
                    // Joins the ids with commas, for example "7" and "9" become "7,9".
                    String ids = List2String(list, ",");
                    showProgress();
                    BaseHttpRequest.busNoticeFavoriteCancelFavorites(this, ids, new CommonCallBack<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            dismissProgress();
                            // Reloads the info list from page 1. Its success callback hides the
                            // bar, and editStateSaving then shows it again because editStatus is
                            // still 1.
                            mesListPageNum = 1;
                            getNoticeFavoritePage();
                        }

                        @Override
                        public void onFailed(String error) {
                            dismissProgress();
                        }
                    });
                } else if (pageType == 2) {//删除热门推荐
                    ArrayList<String> list = new ArrayList<>();
                    for (HomeRecommendsBean bean : recommenListAdapter.getData()) {
                        if (bean.isSelective()) {
                            list.add(bean.getId());
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtils.showLong(MyCollectActivity.this, "请选择热门内容");
                        return;
                    }
                    showProgress();
                    // Unlike the info branch, the recommend ids are passed as the list itself
                    // rather than joined into a string.
                    BaseHttpRequest.busRecommendFavoriteCancelCollect(this, list, new CommonCallBack<RecommendPrasieBean>() {
                        @Override
                        public void onSuccess(RecommendPrasieBean result) {
                            dismissProgress();
                            // Reloads the recommend list from page 1, which replaces the rows and
                            // reapplies edit mode through its success callback.
                            recommelistPageNum = 1;
                            getBusRecommendFavoriteFavoriteList();
                        }

                        @Override
                        public void onFailed(String error) {
                            dismissProgress();
                        }
                    });
                }
            }
            break;
        }
    }

    /**
     * Returns "" for a null or empty list. Otherwise the separator goes only between items, with
     * none at the end. For example, ["a","b","c"] with "," gives "a,b,c", and a single item gives
     * just that item.
     */
    public static String List2String(ArrayList<String> list, String character) {
        if (list != null && list.size() != 0) {
            StringBuilder sb = new StringBuilder();
            int len = list.size();
            for (int i = 0; i < len; i++) {
                sb.append(list.get(i));
                if (i < len - 1) {
                    sb.append(character);
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen, returned to the base class.
        return R.layout.activity_collect;
    }
}
