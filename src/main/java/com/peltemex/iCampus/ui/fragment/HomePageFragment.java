/*
 * Home tab screen that builds a banner, a five-column service grid, a tag row of common services,
 * an info list and a two-column recommends list once on lazy init, then fills them from server
 * requests started by getData. Two page counters, infoListPageNum and listPageNum, are shared by
 * every loader: refresh, resume and reload events set them to 1, load-more raises both, and failed
 * requests step them back. The display config callback stores homeConfigDate and only then starts
 * the info and recommends loaders, which read that field. EventBus events trigger a full reload or
 * a reload of the service grid.
 */
package com.peltemex.iCampus.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseFragment;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.AddOrRemoveServiceEvent;
import com.peltemex.iCampus.bean.BannerBean;
import com.peltemex.iCampus.bean.HomeInfoBean;
import com.peltemex.iCampus.bean.HomeRecommendConfigBean;
import com.peltemex.iCampus.bean.HomeRecommendsBean;
import com.peltemex.iCampus.bean.MyServiceBean;
import com.peltemex.iCampus.bean.NoticeTotalBean;
import com.peltemex.iCampus.bean.ReloadServiceEvent;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.request.HomeInfoRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.ActivityManager;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.MessageListActivity;
import com.peltemex.iCampus.ui.activity.SearchAllNewActivity;
import com.peltemex.iCampus.ui.adapter.BannerHomeAdapter;
import com.peltemex.iCampus.ui.adapter.HomeMyServiceAdapter;
import com.peltemex.iCampus.ui.adapter.HomeRecomListAdapter;
import com.peltemex.iCampus.ui.adapter.MessageAdapter;
import com.peltemex.iCampus.ui.adapter.ServiceFlowlayoutAdapter;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.DensityUtils;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.cache.SpUtils;
import com.peltemex.iCampus.widget.flowlayout.FlowLayout;
import com.peltemex.iCampus.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing OnBannerListener routes banner taps from the adapter built in initBanner to
 * OnBannerClick.
 */
public class HomePageFragment extends BaseFragment implements OnBannerListener {

    @BindView(R.id.sv_home)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.rv_my_service)
    RecyclerView rvMyService;

    /**
     * Despite its prefix this is a TagFlowLayout, not a RecyclerView; a fresh adapter is set on it
     * after every successful common-service request.
     */
    @BindView(R.id.rv_recommend_service)
    TagFlowLayout rvRecommendService;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    /**
     * Unread-notice badge, shown only when the server count is above zero and capped at the text
     * "99+".
     */
    @BindView(R.id.home_notices_num)
    TextView homeNoticesNuTextView;
    @BindView(R.id.home_top_icon)
    ImageView ivUniversityLogo;
    @BindView(R.id.home_top_icon_text)
    TextView homeTopInfoTextView;
    @BindView(R.id.message_list_title)
    TextView messageListTitle; // 消息列表
    @BindView(R.id.textView2)
    TextView messageListTitle_main; // 消息列表
    /**
     * Container of the info section, made visible for waterfall modes 1 and 3 and hidden for mode
     * 2.
     */
    @BindView(R.id.zixunBg_view)
    LinearLayout zixunBgView; // 消息列表
    /**
     * Holds the title of the newest message; tapping it opens that message when one has been
     * loaded.
     */
    @BindView(R.id.home_new_mes_text)
    TextView home_new_mes_text; // 最新消息
    @BindView(R.id.home_recommen_list)
    RecyclerView homeRecommenList;

    /**
     * The list last handed to initBanner; OnBannerClick indexes it by banner position, so it must
     * stay the same list the banner adapter shows.
     */
    private List<BannerBean> mBannerBeans;

    /**
     * Stays null until the single-item request returns at least one entry, which is why onClick
     * checks it before opening details.
     */
    private HomeInfoBean homeNewMessageModel;

    private HomeRecomListAdapter recommenListAdapter;
    private HomeMyServiceAdapter myServiceAdapter;
    /**
     * Null until getRecommendService succeeds; the tag click listener reads items from it, so taps
     * only reach it once tags exist.
     */
    private ServiceFlowlayoutAdapter myRecommendAdapter;
    private MessageAdapter messageAdapter;
    /**
     * Written only in the config success callback; getHomeInfoList and getHomeRecommendsList read
     * it without a null check and are called only from that callback.
     */
    private HomeRecommendConfigBean homeConfigDate;

    /**
     * One-based page of the info list. Example: a refresh sets it to 1, two load-mores raise it to
     * 3, and a failed info request then lowers it to 2 so the next load-more asks for page 3
     * again.
     */
    private int infoListPageNum;
    /**
     * One-based page of the recommends list, kept in step with infoListPageNum by refresh and
     * load-more but stepped back on its own when its request fails.
     */
    private int listPageNum;

    /**
     * Factory that attaches an empty argument bundle; no arguments are read back in the code
     * shown.
     */
    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        // The @Subscribe handlers below depend on this fragment receiving EventBus events, which
        // this flag requests from the base class.
        setRegisterEvent(true);

        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Views and adapters must exist before getData runs, because its callbacks write into the
        // adapters created in careteHomePageView.
        super.onLazyInitView(savedInstanceState);
        careteHomePageView();
        infoListPageNum = 1;
        listPageNum = 1;
        getData();
        // Runs after the first data request so a pending push-driven tab switch is handled once
        // the home page is built.
        jpushJumpTbbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // myServiceAdapter is assigned only in careteHomePageView, so a non-null value means lazy
        // init has already bound the views. Each time the page returns, only the notice badge and
        // the display config are reloaded, the lists from their first page.
        if (myServiceAdapter != null) {
            infoListPageNum = 1;
            listPageNum = 1;
            getNoticesNum();
            geHomeRecommendConfin();
        }
    }

    private void careteHomePageView() {
        // The system name and logo path come from the local SpUtils cache; "——" is shown when no
        // name is stored, and an empty logo path falls back to the bundled logo.
        homeTopInfoTextView.setText(SpUtils.getSp().get("systemName", "——"));
        //大学logo
        setImage(SpUtils.getSp().get("indexPageLogo", ""), R.mipmap.home_university_logo, ivUniversityLogo);

        // 刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts both lists from page 1 and repeats every request,
                // banner and user info included.
                infoListPageNum = 1;
                listPageNum = 1;
                getData();
            }
        });
        // 加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both counters advance together even when the config loads only one of the lists,
                // and the banner, badge and service requests are repeated as well.
                infoListPageNum++;
                listPageNum++;
                getData();
            }
        });
        // 我的服务— 上端
        myServiceAdapter = new HomeMyServiceAdapter(new ArrayList<>(), 32, 5, R.layout.adapter_index_menu);
        // Five columns, so the grid lays out the services plus the trailing "more" entry added by
        // getMyService in rows of five.
        rvMyService.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvMyService.setAdapter(myServiceAdapter);
        myServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MyServiceBean bean = myServiceAdapter.getItem(position);
                // The "more" entry appended in getMyService switches the main screen to the
                // service tab; the cast assumes the activity in front is MainActivity.
                if (bean.isMoreService()) {
                    MainActivity mainActivity = (MainActivity) ActivityManager.getInstance().currentActivity();
                    mainActivity.setCurrentItem(ZBConstants.Main_SERVICE);
                } else {
                    ActivityUtil.pushServiceDetails(getActivity(), bean.getId(), bean.getAppUrl(), bean.getClientName(), true, bean.getClientId(), bean.isSsoEnabled(), bean.isAppEnabled());
                }
            }
        });

        // 资讯列表
        messageAdapter = new MessageAdapter(new ArrayList<>());
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInfo.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Visitor sessions cannot open message details, so the tap is ignored.
                if (ZBConstants.isVisitor) return;
                HomeInfoBean bean = messageAdapter.getItem(position);
                ActivityUtil.pushMessageDetail(getActivity(), bean.getId());
            }
        });

        // 我的服务-下端 常用服务
        rvRecommendService.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // myRecommendAdapter is the adapter currently set on this layout, so positions
                // match the shown tags; returning false leaves the tap unconsumed.
                MyServiceBean bean = myRecommendAdapter.getItem(position);
                ActivityUtil.pushServiceDetails(getActivity(), bean.getId(), bean.getUrl(), bean.getClientName(), true, bean.getClientId(), bean.isSsoEnabled(), bean.isAppEnabled());
                return false;
            }
        });

        // 推荐列表
        recommenListAdapter = new HomeRecomListAdapter(new ArrayList<>(), R.layout.adapter_index_list);
        // Two vertical columns whose item heights may differ, giving the waterfall look of the
        // recommends list.
        homeRecommenList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        homeRecommenList.setAdapter(recommenListAdapter);
        recommenListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HomeRecommendsBean bean = recommenListAdapter.getItem(position);
                // The server is asked first whether this user may view the item: true opens the
                // detail page, false shows a no-permission toast, and a failed check does nothing.
                BaseHttpRequest.checkRecommendDetail(getActivity(), bean.getId(), new CommonCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            ActivityUtil.pushRecommendDetail(getActivity(), bean.getId());
                        } else {
                            ToastUtils.showLong(getActivity(), "暂无查看权限");
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
             }
        });

    }

    /**
     * 初始化banner
     */
    private void initBanner(List<BannerBean> bannerBeans) {
        // Called again on every banner response; each call builds a new adapter and resets all
        // indicator settings. Indicator dot width, height and spacing are 6 dp, radius 3 dp, and
        // the bottom margin 10 dp, each converted to pixels with dip2px.
        mBannerBeans = bannerBeans;
        BannerHomeAdapter mAdapter = new BannerHomeAdapter(bannerBeans, getActivity());
        mAdapter.setOnBannerListener(this);
        bannerHome.setAdapter(mAdapter);
        bannerHome.setIntercept(false);
        bannerHome.setIndicator(new RectangleIndicator(getActivity()));
        bannerHome.setIndicatorNormalWidth(DensityUtils.dip2px(getActivity(), 6));
        bannerHome.setIndicatorSelectedWidth(DensityUtils.dip2px(getActivity(), 6));
        bannerHome.setIndicatorHeight(DensityUtils.dip2px(getActivity(), 6));
        bannerHome.setIndicatorSpace(DensityUtils.dip2px(getActivity(), 6));
        bannerHome.setIndicatorSelectedColor(getResources().getColor(R.color.white));
        bannerHome.setIndicatorNormalColor(getResources().getColor(R.color.c_999));
        bannerHome.setIndicatorRadius(DensityUtils.dip2px(getActivity(), 3));
        bannerHome.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        bannerHome.setIndicatorMargins(new IndicatorConfig.Margins(
                0, 0, 0, DensityUtils.dip2px(getActivity(), 10)
        ));
    }

    private void getData() {
        // Without a network connection nothing is requested and the current contents stay on
        // screen; a pull ends, and a load-more asks for the same pages next time.
        if (!AppUtil.isNetworkConnected(getActivity())) {
            ToastUtils.showLong(getActivity(), "网络未连接，请检查网络");
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            if (infoListPageNum > 1) infoListPageNum--;
            if (listPageNum > 1) listPageNum--;
            return;
        }
        // All requests below are started one after another without waiting; their callbacks arrive
        // independently and most call finishRefresh, so the pull indicator closes at the first
        // response that arrives.
        getHomeBannerDate();
        getNoticesNum();
        //获取首页最新消息
        getNewHomeInfoList();
        // 我的服务
        getMyService();
        // 常用服务
        getRecommendService();

        // 推荐栏目
        geHomeRecommendConfin();
        // 用户基本信息
        getUserInfo();
    }

    private void getUserInfo() {
        BaseHttpRequest.getUserInfo(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle modle) {
                // The fetched user replaces the stored one, and its id becomes the push alias so
                // notifications target this user; 1 is passed as the sequence number of the alias
                // call.
                UserManager.getInstance().login(modle);
                JPushInterface.setAlias(getActivity(), 1, modle.getId());
            }

            @Override
            public void onFailed(String error) {
                // On failure only the progress dialog is dismissed; the stored user and push alias
                // stay as they were.
                dismissProgress();
            }
        });
    }

    private void getHomeBannerDate() {
        BaseHttpRequest.getBanner(getActivity(), new CommonCallBack<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> list) {
                mSmartRefreshLayout.finishRefresh();
                // A null or empty list still produces a banner: one local item using the bundled
                // banner1 image, so the banner is never left without pages.
                if (list != null && list.size() > 0) {
                    initBanner(list);
                } else {
                    List<BannerBean> bannerList = new ArrayList<>();
                    BannerBean bean = new BannerBean();
                    bean.setImageUrlRes(R.mipmap.banner1);
                    bannerList.add(bean);
                    initBanner(bannerList);
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure the previous banner stays as it was and the server error is shown.
                mSmartRefreshLayout.finishRefresh();
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    private void getNoticesNum() {
        BaseHttpRequest.getNoticesNum(this, new CommonCallBack<NoticeTotalBean>() {
            @Override
            public void onSuccess(NoticeTotalBean bean) {
                mSmartRefreshLayout.finishRefresh();
                int badgeCount = 0;
                if (bean != null && bean.getTotalCount() > 0) {
                    homeNoticesNuTextView.setVisibility(View.VISIBLE);
                    // The text is capped but the launcher badge gets the full count: for 150
                    // notices the view shows "99+" while setBadgeNumber receives 150.
                    if (bean.getTotalCount() > 99) {
                        homeNoticesNuTextView.setText("99+");
                    } else {
                        homeNoticesNuTextView.setText(String.valueOf(bean.getTotalCount()));
                    }
                    badgeCount = bean.getTotalCount();
                } else {
                    //如果没有消息，要清空
                    homeNoticesNuTextView.setText("");
                    homeNoticesNuTextView.setVisibility(View.GONE);
                }
                //数字角标设置，设置消息数量
                JPushInterface.setBadgeNumber(getActivity(), badgeCount);
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
            }
        });

    }

    /**
     * 最新消息
     */
    private void getNewHomeInfoList() {
        // The request is built with fixed arguments, so the page counters have no effect here;
        // only the first returned entry is used.
        HomeInfoRequestBean bean = new HomeInfoRequestBean(1, 1, "APP", "");
        BaseHttpRequest.getHomeInfoList(getActivity(), bean, new CommonCallBack<List<HomeInfoBean>>() {
            @Override
            public void onSuccess(List<HomeInfoBean> list) {
                mSmartRefreshLayout.finishRefresh();
                // An empty or null result keeps the previously shown title and the stored model.
                if (list != null && list.size() > 0) {
                    homeNewMessageModel = list.get(0);
                    home_new_mes_text.setText(list.get(0).getTitle());
                }
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    /**
     * 我的服务
     */

    private void getMyService() {
        // The two string arguments are passed as they are to the request; the returned list is
        // changed in place and then shown.
        BaseHttpRequest.getMyService(getActivity(), "2", "9", new CommonCallBack<List<MyServiceBean>>() {
            @Override
            public void onSuccess(List<MyServiceBean> list) {
                mSmartRefreshLayout.finishRefresh();
                // A synthetic entry flagged as "more service" is always appended last; the grid
                // click listener tells it apart by isMoreService rather than by position.
                MyServiceBean blankBean = new MyServiceBean();
                blankBean.setClientName("更多服务");
                blankBean.setMoreService(true);
                list.add(blankBean);
                myServiceAdapter.setNewData(list);
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    /**
     * 常用服务
     */
    private void getRecommendService() {
        BaseHttpRequest.getRecommendService(getActivity(), new CommonCallBack<List<MyServiceBean>>() {
            @Override
            public void onSuccess(List<MyServiceBean> list) {
                mSmartRefreshLayout.finishRefresh();
                // Styles depend only on list size: with 5 items the first gets style 1 and the
                // rest 0, with 4 items the first gets style 2 and the rest 0. Example: 4 services
                // give styles 2, 0, 0, 0; any other size leaves each item's style as received.
                for (int i = 0; i < list.size(); i++) {
                    if (list.size() == 5) {
                        if (i == 0) {
                            list.get(i).setStyle(1);
                        } else {
                            list.get(i).setStyle(0);
                        }
                    } else if (list.size() == 4) {
                        if (i == 0) {
                            list.get(i).setStyle(2);
                        } else {
                            list.get(i).setStyle(0);
                        }
                    }
                }

                // A new adapter is created on each success instead of updating the old one, so the
                // click listener always reads from the adapter now on screen.
                myRecommendAdapter = new ServiceFlowlayoutAdapter(list, getActivity());
                rvRecommendService.setAdapter(myRecommendAdapter);
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    /**
     * 获取首页信息展示配置
     */
    private void geHomeRecommendConfin() {
        BaseHttpRequest.geHomeRecommendConfi(getActivity(), new CommonCallBack<HomeRecommendConfigBean>() {
            @Override
            public void onSuccess(HomeRecommendConfigBean homeRecommendConfigBean) {
                mSmartRefreshLayout.finishRefresh();
                homeConfigDate = homeRecommendConfigBean;
                // The heading names the exact count only for 5 and 10; any other count, including
                // 0, shows the generic list title.
                if (homeRecommendConfigBean.getNoticeCount() == 5) {
                    messageListTitle.setText("最新资讯 TOP5");
                } else if (homeRecommendConfigBean.getNoticeCount() == 10) {
                    messageListTitle.setText("最新资讯 TOP10");
                } else {
                    messageListTitle.setText("资讯列表");
                }

                // Waterfall 1 loads only the info list, 2 only the recommends list with both
                // titles cleared, and 3 both lists; any other value starts no list, so refresh and
                // load-more end only through the other callbacks.
                if (homeRecommendConfigBean.getWaterfall() == 1) {
                    //显示资讯大厅
                    zixunBgView.setVisibility(View.VISIBLE);
                    messageListTitle_main.setText("资讯大厅");
                    getHomeInfoList();
                } else if (homeRecommendConfigBean.getWaterfall() == 2) {
                    //显示推荐列表（瀑布流）
                    zixunBgView.setVisibility(View.GONE);
                    // Mode 2 clears the title that the noticeCount check above has just set.
                    messageListTitle.setText("");
                    messageListTitle_main.setText("");
                    getHomeRecommendsList();
                } else if (homeRecommendConfigBean.getWaterfall() == 3) {
                    //显示资讯大厅和推荐列表
                    getHomeInfoList();
                    getHomeRecommendsList();
                    zixunBgView.setVisibility(View.VISIBLE);
                    messageListTitle_main.setText("资讯大厅");

                }
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // No list was asked for, so a load-more asks for the same pages next time.
                if (infoListPageNum > 1) infoListPageNum--;
                if (listPageNum > 1) listPageNum--;
            }
        });
    }

    private void getHomeInfoList() {
        int rnum;
        // The page size rnum depends on the config. Waterfall 1 with a positive noticeCount forces
        // page 1 and asks for exactly noticeCount items, so every load-more re-fetches that page
        // and replaces the list. Waterfall 1 with a count of 0 asks for 10 items on page 1 and 5
        // on later pages. Waterfall 3 forces page 1 with noticeCount items, and any other value
        // asks for 10.
        if (homeConfigDate.getWaterfall() == 1) {
            if (homeConfigDate.getNoticeCount() > 0) {
                // Resetting the counter here also makes the success callback replace the list
                // rather than append to it.
                infoListPageNum = 1;
                rnum = homeConfigDate.getNoticeCount();
            } else {
                if (infoListPageNum == 1) {
                    rnum = 10;
                } else {
                    rnum = 5;
                }
            }
        } else if (homeConfigDate.getWaterfall() == 2) {
            // Mode 2 shows no info list, so no request is made.
            return;
        } else if (homeConfigDate.getWaterfall() == 3) {
            infoListPageNum = 1;
            rnum = homeConfigDate.getNoticeCount();
        } else {
            rnum = 10;
        }

        // Unlike getNewHomeInfoList, this request follows infoListPageNum and the size chosen
        // above.
        HomeInfoRequestBean bean = new HomeInfoRequestBean(infoListPageNum, rnum, "WEB");
        BaseHttpRequest.getHomeInfoList(getActivity(), bean, new CommonCallBack<List<HomeInfoBean>>() {
            @Override
            public void onSuccess(List<HomeInfoBean> list) {
                // An empty or null page leaves the list unchanged, even on page 1, so items from a
                // previous load stay visible.
                if (list != null && list.size() > 0) {
                    if (infoListPageNum == 1) {
                        messageAdapter.setNewData(list);
                    } else {
                        messageAdapter.addData(list);
                    }
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // The failed page is asked for again by the next load-more.
                if (infoListPageNum > 1) infoListPageNum--;
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }


    /**
     * 推荐列表（瀑布流）
     */
    private void getHomeRecommendsList() {
        // Mode 1 shows no recommends list, so no request is made and the loading states are not
        // finished here.
        if (homeConfigDate.getWaterfall() == 1) {
            return;
        }
        BaseHttpRequest.getHomeRecommendsList(getActivity(), listPageNum, new CommonCallBack<List<HomeRecommendsBean>>() {
            @Override
            public void onSuccess(List<HomeRecommendsBean> list) {
                // Page 1 replaces the adapter contents and later pages are appended; the result is
                // passed on without an emptiness check.
                if (listPageNum == 1) {
                    recommenListAdapter.setNewData(list);
                } else {
                    recommenListAdapter.addData(list);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // The failed page is asked for again by the next load-more.
                if (listPageNum > 1) listPageNum--;
            }
        });
    }


    @OnClick({R.id.home_all_search_button, R.id.message_button, R.id.home_new_mes_text})
    public void onClick(View view) {
        // Only the three views listed in @OnClick reach this method; the message button opens the
        // message list and the search button opens global search.
        switch (view.getId()) {
            case R.id.message_button:
                ActivityUtil.startForwardActivity(getActivity(), MessageListActivity.class);
                break;
            case R.id.home_new_mes_text:
                // Nothing opens until getNewHomeInfoList has stored a message.
                if (homeNewMessageModel != null) {
                    ActivityUtil.pushMessageDetail(getActivity(), homeNewMessageModel.getId());
                }
                break;
            case R.id.home_all_search_button:
                ActivityUtil.startForwardActivity(getActivity(), SearchAllNewActivity.class);
                break;
        }
    }

    /**
     * 保存通知记录
     */
    private void busNoticeRecordSave(String closeId) {
        // Sends closeId to the server; both success and failure are ignored, so the screen does
        // not change either way.
        BaseHttpRequest.setBusNoticeRecordSave(getActivity(), closeId, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterLogin(UserInfoModle modle) {

    }

    /**
     * 收到重新加载事件后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadService(ReloadServiceEvent event) {
        // A reload event repeats the full refresh, the lists from their first page.
        infoListPageNum = 1;
        listPageNum = 1;
        // Same reset-and-reload path as a pull-to-refresh, so the event's fields are not read.
        getData();
    }

    /**
     * 加载图片
     */
    private void setImage(String url, int drawable, ImageView imageView) {
        Object loadImage;
        // A non-empty url is turned into a full image address by PathUtils; an empty one makes
        // Glide load the drawable resource instead.
        if (!TextUtils.isEmpty(url)) {
            loadImage = PathUtils.getImageIdSplicingUrl(url);
        } else {
            loadImage = url;
        }

        // Disk and memory caching are both off, so the image is fetched again on every call; the
        // c_line color covers loading and errors.
        RequestOptions options = RequestOptions.centerCropTransform()
                .placeholder(R.color.c_line)
                .error(R.color.c_line)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // A URL is loaded when there is one; otherwise the local drawable is shown.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(url) ? drawable : loadImage)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void OnBannerClick(Object object, int position) {
        // A banner item without a link is not clickable; otherwise its url opens in the in-app web
        // view with empty title arguments.
        if (TextUtils.isEmpty(mBannerBeans.get(position).getUrl())) return;
        ActivityUtil.pushWebViewActivity(
                getActivity(),
                "", mBannerBeans.get(position).getUrl(),
                "", "", true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrRemoveService(AddOrRemoveServiceEvent event) {
        // Adding or removing a service reloads only the service grid, including its trailing
        // "more" entry, and leaves the other sections alone.
        getMyService();
    }


    /**
     * 极光推送 跳转tabbar
     */
    private void jpushJumpTbbar() {
        if (UserManager.getInstance().getIsJumpTabbar()) {
            // The flag is cleared before the delayed jump so that a later init does not repeat it.
            // The jump is taken only if the main screen is still in front; the target tab is reset
            // to 0 either way.
            UserManager.getInstance().setIsJumpTabbar(false);
            //延迟1秒跳转
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ActivityManager.getInstance().currentActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) ActivityManager.getInstance().currentActivity();
                        mainActivity.setCurrentItem(UserManager.getInstance().getPushJumpTabbarNum());
                    }
                    UserManager.getInstance().setPushJumpTabbarNum(0);
                }
            }, 1000);
        }
    }
}
