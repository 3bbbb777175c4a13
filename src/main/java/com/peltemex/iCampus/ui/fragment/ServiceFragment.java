/*
 * Shows the campus service screen as two panels switched by the top buttons: a recommendation
 * panel and a service hall. The recommendation panel is one RecyclerView whose inflated header
 * holds the user's services, a flow of recommended services and a three-column grid of the top
 * three hot services, while the remaining hot services fill the list below that header. The hall
 * lists services of the type chosen in the TabLayout, ranked by heat or by name, and in name mode
 * a LetterBar jumps to and follows the list. Views are built in onLazyInitView; loads, tab
 * changes, adds, removes, resumes and reload events refetch through BaseHttpRequest and replace
 * adapter data in the callbacks, all reading the shared hall mode and type id.
 */
package com.peltemex.iCampus.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseFragment;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.AddAppBean;
import com.peltemex.iCampus.bean.AddOrRemoveServiceEvent;
import com.peltemex.iCampus.bean.AddServiceBean;
import com.peltemex.iCampus.bean.HotServiceBean;
import com.peltemex.iCampus.bean.HotServiceBeanList;
import com.peltemex.iCampus.bean.LzyResponse;
import com.peltemex.iCampus.bean.MyServiceBean;
import com.peltemex.iCampus.bean.NoticeTypesBean;
import com.peltemex.iCampus.bean.ReloadServiceEvent;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.activity.SearchServiceActivity;
import com.peltemex.iCampus.ui.adapter.GridLayoutDecoration;
import com.peltemex.iCampus.ui.adapter.HomeMyServiceAdapter;
import com.peltemex.iCampus.ui.adapter.HotServiceAdapter1;
import com.peltemex.iCampus.ui.adapter.HotServiceAdapter2;
import com.peltemex.iCampus.ui.adapter.HotServiceAdapter3;
import com.peltemex.iCampus.ui.adapter.ServiceFlowlayoutAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.CharacterParser;
import com.peltemex.iCampus.utils.DensityUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.widget.LetterBar;
import com.peltemex.iCampus.widget.flowlayout.FlowLayout;
import com.peltemex.iCampus.widget.flowlayout.TagFlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用 类
 * LazyInitView
 */
public class ServiceFragment extends BaseFragment implements OnBannerListener, View.OnClickListener {

    @BindView(R.id.tl_title)
    TabLayout tyepTableLayout;
    @BindView(R.id.sv_service)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.service_list_top_button1)
    TextView topButton1;//推荐
    @BindView(R.id.service_list_top_button2)
    TextView topButton2;
    @BindView(R.id.service_list_type_1)
    LinearLayout serviceListRecommendation;
    @BindView(R.id.service_list_type_2)
    LinearLayout serviceListHall;
    @BindView(R.id.service_type2_type_hot)
    TextView serviceListHallButtonHot;//热度
    @BindView(R.id.sv_hot_service)
    SmartRefreshLayout mHotSmartRefreshLayout;
    @BindView(R.id.service_type2_type_name)
    TextView serviceListHallButtonName;//排序
    @BindView(R.id.letter_bar)
    LetterBar letter_bar;

    /**
     * Hall sort mode read by every hall reload: 1 requests the heat ranking, any other value the
     * name ranking; onClick sets it to 1 or 2.
     */
    int hallServiceType = 1;
    /**
     * Type id sent with every hall request; it starts empty, which is also the id of the prepended
     * 全部 tab, and is replaced by onTabSelected and tapTypeDialog.
     */
    String hallServiceTypeId = "";

    /**
     * Type list whose indexes match the tab positions, because getPortalClientTypes adds one tab
     * per entry in order; onTabSelected reads it by tab position and the type dialog receives it.
     */
    private List<NoticeTypesBean> typeArr;

    private ServiceFlowlayoutAdapter myRecommendAdapter;

    private HomeMyServiceAdapter myServiceAdapter;

    private HotServiceAdapter1 hotServiceAdapter1;
    private HotServiceAdapter2 hotServiceAdapter2;
    /**
     * Found in the header of the lower hot list, not bound by ButterKnife, so it exists only after
     * initRecyclerView has run.
     */
    RecyclerView rvMyService;
    TagFlowLayout rvRecommendService;
    RecyclerView rvHotService1;
    @BindView(R.id.rv_hot_service2)
    RecyclerView rvHotService2;
    /**
     * 门户-应用大厅-通过类型查询应用
     */
    @BindView(R.id.service_list_type2_view)
    RecyclerView hallListView;
    /**
     * Adapter of the hall list, shared by both sort modes; each hall request replaces its whole
     * data set.
     */
    private HotServiceAdapter3 hallHotServiceAdapter;
    /**
     * Placeholder shown by the hall adapter when a ranking request returns no items; it is
     * inflated once and reused by both modes.
     */
    private View emptyhallView;

    private CharacterParser mCharacterParser;//汉字转拼音

    /**
     * Position of the last selected type tab; set to 0 on first load, matching the 全部 tab.
     */
    public int noticeType;
    /**
     * First letters of the name-sorted hall list, one per run of equal letters; null until the
     * first name ranking succeeds.
     */
    List<String> lettersArr;
    /**
     * The last name ranking result; the letter bar's scroll tracking and letter jumps index into
     * its list, so it must describe the same items the hall adapter shows.
     */
    HotServiceBeanList nameListData;

    /**
     * Builds the fragment with an empty argument Bundle; nothing here reads arguments.
     */
    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        // Called before the layout id is returned; the @Subscribe handlers below receive EventBus
        // posts only while the fragment is registered.
        setRegisterEvent(true);
        return R.layout.fragment_service;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Tab 0 is the 全部 entry that getPortalClientTypes inserts first.
        noticeType = 0;
        // Adapters and listeners must exist before the requests below, because their callbacks
        // write straight into the adapters and the letter bar.
        initRecyclerView();
        getData();
        getPortalClientTypes();
        // First hall load: heat mode with the empty type id, which asks for all types.
        getAuthClientFindHeatRank(hallServiceTypeId);

    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableLoadMore(false);//关闭上拉加载更多功能
        // When the visitor flag is set, pull-to-refresh is disabled; the click handlers below also
        // return early for visitors.
        mSmartRefreshLayout.setEnableRefresh(!ZBConstants.isVisitor);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        mHotSmartRefreshLayout.setEnableLoadMore(false);//关闭上拉加载更多功能
        mHotSmartRefreshLayout.setEnableRefresh(!ZBConstants.isVisitor);
        mHotSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads only the hall in its current mode; the recommendation panel keeps its
                // data.
                if (hallServiceType == 1) {
                    getAuthClientFindHeatRank(hallServiceTypeId);
                } else {
                    getAuthClientFindNameRank(hallServiceTypeId);
                }
            }
        });

        // This list shows hot services from the fourth onward; the header added below holds the
        // sections shown above them.
        rvHotService2.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotServiceAdapter2 = new HotServiceAdapter2(new ArrayList<>());
        rvHotService2.setAdapter(hotServiceAdapter2);
        hotServiceAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Visitors get no add or remove action.
                if (ZBConstants.isVisitor) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_add:
                        // The add icon toggles: a favorite item is removed, any other is added,
                        // and each request reloads both panels on success.
                        if (hotServiceAdapter2.getItem(position).isFavorite()) {
                            removeService(hotServiceAdapter2.getItem(position).getId());
                        } else {
                            addService(hotServiceAdapter2.getItem(position).getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        hotServiceAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                // A tap first records a use on the server and then opens the detail page at once,
                // without waiting for that request.
                addServiceToUsed(hotServiceAdapter2.getItem(position).getId());

                HotServiceBean bean = hotServiceAdapter2.getItem(position);
                ActivityUtil.pushServiceDetails(getActivity(), bean.getId(), bean.getAppUrl(), bean.getClientName(), bean.isFavorite(), bean.getClientId(), bean.isSsoEnabled(), bean.isAppEnabled());
            }
        });

        // Inflated without a parent and added as the adapter's header, so my services, the
        // recommendations and the top-three grid scroll together with the rest of the hot list.
        LinearLayout headView = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.layout_service_header, null);
        hotServiceAdapter2.addHeaderView(headView);

        rvMyService = headView.findViewById(R.id.rv_my_service);
        rvRecommendService = headView.findViewById(R.id.rv_recommend_service);
        rvHotService1 = headView.findViewById(R.id.rv_hot_service1);
        // Five columns, matching the GridLayoutManager set on the next line.
        myServiceAdapter = new HomeMyServiceAdapter(new ArrayList<>(), 32, 5, R.layout.adapter_index_menu);
        rvMyService.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvMyService.setAdapter(myServiceAdapter);
        myServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                MyServiceBean bean = myServiceAdapter.getItem(position);
                // Opening a service from my services records no use, unlike taps in the hot lists.
                ActivityUtil.pushServiceDetails(getActivity(), bean.getId(), bean.getAppUrl(), bean.getClientName(), bean.isFavorite(), bean.getClientId(), bean.isSsoEnabled(), bean.isAppEnabled());
            }
        });

        rvRecommendService.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (ZBConstants.isVisitor) {
                    // Returning false leaves the tap unconsumed; visitors get no navigation.
                    return false;
                }
                // myRecommendAdapter is assigned when the recommendation request succeeds, and
                // tags exist only after that adapter is set, so a tap always finds it.
                MyServiceBean bean = myRecommendAdapter.getItem(position);
                // The favorite flag is passed as true, and the URL comes from getUrl instead of
                // getAppUrl as in the other lists.
                ActivityUtil.pushServiceDetails(getActivity(), bean.getId(), bean.getUrl(), bean.getClientName(), true, bean.getClientId(), bean.isSsoEnabled(), bean.isAppEnabled());
                return false;
            }
        });

        rvHotService1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        hotServiceAdapter1 = new HotServiceAdapter1(new ArrayList<>());
        rvHotService1.setAdapter(hotServiceAdapter1);
        // Three columns with 2 dp spacing, matching the three-span grid above.
        rvHotService1.addItemDecoration(new GridLayoutDecoration(3, DensityUtils.dip2px(getActivity(), 2), false));
        hotServiceAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_add:
                        if (hotServiceAdapter1.getItem(position).isFavorite()) {
                            removeService(hotServiceAdapter1.getItem(position).getId());
                        } else {
                            addService(hotServiceAdapter1.getItem(position).getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        hotServiceAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                HotServiceBean bean = hotServiceAdapter1.getItem(position);
                addServiceToUsed(bean.getId());
                ActivityUtil.pushServiceDetails(getActivity(), bean.getId(), bean.getAppUrl(), bean.getClientName(), bean.isFavorite(), bean.getClientId(), bean.isSsoEnabled(), bean.isAppEnabled());
            }
        });

        tyepTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Depends on typeArr having one entry per tab at the same index, which
                // getPortalClientTypes ensures.
                NoticeTypesBean types = typeArr.get(tab.getPosition());
                noticeType = tab.getPosition();
                // The id is kept so later reloads, such as pull-to-refresh or a sort switch, stay
                // on this type.
                hallServiceTypeId = types.getId();
                // Reloads the hall for the new type in the current sort mode.
                if (hallServiceType == 1) {
                    getAuthClientFindHeatRank(hallServiceTypeId);
                } else {
                    getAuthClientFindNameRank(hallServiceTypeId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Produces the sort key (first letter) of a service name; the letter list, the scroll
        // tracking and the letter jumps all use it, so they agree on each item's letter.
        mCharacterParser = new CharacterParser();

        hallListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hallHotServiceAdapter = new HotServiceAdapter3(new ArrayList<>());
        hallListView.setAdapter(hallHotServiceAdapter);
        hallHotServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_add:
                        if (hallHotServiceAdapter.getItem(position).isFavorite()) {
                            removeService(hallHotServiceAdapter.getItem(position).getId());
                        } else {
                            addService(hallHotServiceAdapter.getItem(position).getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        hallHotServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                addServiceToUsed(hallHotServiceAdapter.getItem(position).getId());

                HotServiceBean bean = hallHotServiceAdapter.getItem(position);
                ActivityUtil.pushServiceDetails(getActivity(), bean.getId(), bean.getAppUrl(), bean.getClientName(), bean.isFavorite(), bean.getClientId(), bean.isSsoEnabled(), bean.isAppEnabled());
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so below that the letter bar
        // does not follow scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hallListView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The letter bar is visible only in name mode, so this runs only while the
                    // adapter holds the name-sorted list stored in nameListData.
                    if (letter_bar.getVisibility() == View.VISIBLE && lettersArr.size() > 0) {
                        // Adapter position of the last attached child; the same index is read from
                        // nameListData, which works because both hold the same list in name mode.
                        int currentIndex = hallListView.getChildLayoutPosition(hallListView.getChildAt(hallListView.getChildCount() - 1));
                        HotServiceBean lastVisibleItem = nameListData.getList().get(currentIndex);
                        String letter = mCharacterParser.getSortKey(lastVisibleItem.getClientName());
                        // Highlights the letter of the lowest visible item; for example, with A A
                        // B C and the third item lowest, B is highlighted.
                        letter_bar.updateList(letter);
                    }
                }
            });
        }

        letter_bar.setOnLetterChangeListener(new LetterBar.OnLetterChangeListner() {
            @Override
            public void onLetterChanged(String s) {

            }

            @Override
            public void onLetterChoosed(String s) {
                // Stays 0 when no name has the chosen letter, so the list then scrolls to the top.
                int position = 0;
                for (HotServiceBean bean : nameListData.getList()) {
                    // The first item whose sort key equals the chosen letter wins; for keys A A B
                    // C, choosing B gives position 2.
                    String pingyin = mCharacterParser.getSortKey(bean.getClientName());
                    if (pingyin.equals(s)) {
                        position = nameListData.getList().indexOf(bean);
                        break;
                    }
                }
                hallListView.scrollToPosition(position);
            }
        });

        // Inflated against the list's parent for layout params but not attached; the adapter
        // attaches it when setEmptyView is called.
        emptyhallView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) hallListView.getParent(), false);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Without a network connection, none of the three requests is sent, and a pull-to-refresh
        // started here ends at once.
        if (!AppUtil.isNetworkConnected(getActivity())) {
            // Only the main refresh layout is finished here; the hall's own refresh layout is not
            // touched.
            ToastUtils.showLong(getActivity(), "网络未连接，请检查网络");
            mSmartRefreshLayout.finishRefresh();
            return;
        }

        //我的应用
        BaseHttpRequest.getMyService(getActivity(), "2", "10", new CommonCallBack<List<MyServiceBean>>() {
            @Override
            public void onSuccess(List<MyServiceBean> result) {
                mSmartRefreshLayout.finishRefresh();
                // Replaces the my-services grid with the server list.
                myServiceAdapter.setNewData(result);
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtils.showLong(getActivity(), error);
            }
        });

        //获取首页推荐服务
        BaseHttpRequest.getRecommendService(getActivity(), new CommonCallBack<List<MyServiceBean>>() {
            @Override
            public void onSuccess(List<MyServiceBean> result) {
                mSmartRefreshLayout.finishRefresh();
                for (int i = 0; i < result.size(); i++) {
                    // Only lists of exactly 5 or 4 items get styles: with 5, the first item gets
                    // style 1 and the rest 0; with 4, the first gets 2 and the rest 0; any other
                    // size keeps the styles the server sent.
                    if (result.size() == 5) {
                        if (i == 0) {
                            result.get(i).setStyle(1);
                        } else {
                            result.get(i).setStyle(0);
                        }
                    } else if (result.size() == 4) {
                        if (i == 0) {
                            result.get(i).setStyle(2);
                        } else {
                            result.get(i).setStyle(0);
                        }
                    }
                }
                // A new adapter is built on each success and set on the flow layout, which redraws
                // the tags from it.
                myRecommendAdapter = new ServiceFlowlayoutAdapter(result, getActivity());
                rvRecommendService.setAdapter(myRecommendAdapter);
            }

            @Override
            public void onFailed(String error) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtils.showLong(getActivity(), error);
            }
        });

        //获取热门应用
        BaseHttpRequest.getHotService(getActivity(), new CommonCallBack<List<HotServiceBean>>() {
            @Override
            public void onSuccess(List<HotServiceBean> result) {
                mSmartRefreshLayout.finishRefresh();
                // Ranks are numbered over the whole list before it is split, so the lower list
                // continues from 4 instead of starting at 1.
                int sort = 1;
                for (HotServiceBean b : result) {
                    b.setCellSort(sort);
                    sort++;
                }
                // With 7 results, the header grid gets items ranked 1 to 3 and the lower list gets
                // items 4 to 7; subList gives views of the result list rather than copies.
                if (result.size() > 3) {
                    hotServiceAdapter1.setNewData(result.subList(0, 3));
                    hotServiceAdapter2.setNewData(result.subList(3, result.size()));
                } else {
                    hotServiceAdapter1.setNewData(result);
                    // With three or fewer results, all go to the grid and the lower list is given
                    // null.
                    hotServiceAdapter2.setNewData(null);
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
     * 获取类型
     */
    private void getPortalClientTypes() {
        // Called once, from onLazyInitView; each success adds tabs without removing existing ones.
        BaseHttpRequest.getPortalClientTypes(getActivity(), new CommonCallBack<List<NoticeTypesBean>>() {
            @Override
            public void onSuccess(List<NoticeTypesBean> result) {
                // A 全部 (all) entry with an empty id and code is inserted at index 0, so the first
                // tab requests every type.
                NoticeTypesBean type = new NoticeTypesBean();
                type.setName("全部");
                type.setCode("");
                type.setId("");
                result.add(0, type);
                // Assigned before tabs are added, because adding the first tab to an empty
                // TabLayout selects it, which calls onTabSelected, and that reads typeArr.
                typeArr = result;
                for (int i = 0; i < result.size(); i++) {
                    NoticeTypesBean typeBean = result.get(i);
                    tyepTableLayout.addTab(tyepTableLayout.newTab());
                    // Sets the text by index i, which matches the new tab only while the layout
                    // started with no tabs.
                    tyepTableLayout.getTabAt(i).setText(typeBean.getName());
                }

            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * 获取服务大厅-热度（使用次数）
     */
    private void getAuthClientFindHeatRank(String id) {
        // The heat ranking numbers its items for display; the empty view is set only when the list
        // comes back empty.
        BaseHttpRequest.oauthClientFindHeatRank(getActivity(), id, "2", new CommonCallBack<HotServiceBeanList>() {
            @Override
            public void onSuccess(HotServiceBeanList result) {
                mHotSmartRefreshLayout.finishRefresh();
                int sort = 1;
                // Ranks start at 1 in response order.
                for (HotServiceBean b : result.getList()) {
                    b.setCellSort(sort);
                    sort++;
                }
                if (result.getList().size() > 0) {
                    hallHotServiceAdapter.setNewData(result.getList());
                } else {
                    // No items: the data is cleared and the shared empty view shown.
                    hallHotServiceAdapter.setNewData(null);
                    hallHotServiceAdapter.setEmptyView(emptyhallView);
                }
            }

            @Override
            public void onFailed(String error) {
                mHotSmartRefreshLayout.finishRefresh();
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    /**
     * 获取服务大厅-名称排序
     */
    private void getAuthClientFindNameRank(String id) {
        // The name ranking sets no cell ranks, and a failure is not shown to the user.
        BaseHttpRequest.oauthClientFindNameRank(getActivity(), id, "2", new CommonCallBack<HotServiceBeanList>() {
            @Override
            public void onSuccess(HotServiceBeanList result) {
                mHotSmartRefreshLayout.finishRefresh();
                if (result.getList().size() > 0) {
                    hallHotServiceAdapter.setNewData(result.getList());
                } else {
                    hallHotServiceAdapter.setNewData(null);
                    hallHotServiceAdapter.setEmptyView(emptyhallView);
                }
                // Stored before the letters are built; the scroll and letter listeners index into
                // it.
                nameListData = result;

                // The letter bar must match this list; for keys A A B C the bar shows A B C.
                lettersArr = collectSortLetters(result);
                if (lettersArr.size() > 0) {
                    letter_bar.setVisibility(View.VISIBLE);
                    letter_bar.setLetters(lettersArr);
                } else {
                    // With no letters the bar stays INVISIBLE, which also turns off the scroll
                    // tracking that checks for VISIBLE.
                    letter_bar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {
                mHotSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Adds a letter only when it differs from the previous item's, so only runs of equal
     * neighbours collapse; this relies on the list arriving sorted by name. For keys A A B A the
     * result is A B A.
     */
    private List<String> collectSortLetters(HotServiceBeanList data) {
        List<String> lettersArr = new ArrayList<>();
        //存储首字母
        String lastLetter = "";
        for (HotServiceBean rec : data.getList()) {
            //拿到首字母，便于比较
            String letter = mCharacterParser.getSortKey(rec.getClientName());

            if (!letter.equals(lastLetter)) {
                lettersArr.add(letter);
                lastLetter = letter;
            }
        }
        return lettersArr;
    }

    /**
     * 添加应用
     */
    private void addService(String id) {
        // A progress dialog covers the request; both callbacks dismiss it.
        showProgress();
        BaseHttpRequest.addService(getActivity(), id, new CommonCallBack<AddServiceBean>() {
            @Override
            public void onSuccess(AddServiceBean result) {
                dismissProgress();
                // Other screens that subscribe learn that the user's service set changed; this
                // fragment then reloads its own sections itself.
                EventBus.getDefault().post(new AddOrRemoveServiceEvent());
                // Refetches both panels so favorite icons and my services match the server.
                getData();
                // The hall reload uses the current mode and type, so the user stays on the same
                // view.
                if (hallServiceType == 1) {
                    getAuthClientFindHeatRank(hallServiceTypeId);
                } else {
                    getAuthClientFindNameRank(hallServiceTypeId);
                }
            }

            @Override
            public void onFailed(String error) {
                dismissProgress();
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    /**
     * 删除应用
     */
    private void removeService(String id) {
        // The same flow as addService, but calls the remove endpoint.
        showProgress();
        BaseHttpRequest.removeService(getActivity(), id, new CommonCallBack<AddServiceBean>() {
            @Override
            public void onSuccess(AddServiceBean result) {
                dismissProgress();
                EventBus.getDefault().post(new AddOrRemoveServiceEvent());
                getData();
                if (hallServiceType == 1) {
                    getAuthClientFindHeatRank(hallServiceTypeId);
                } else {
                    getAuthClientFindNameRank(hallServiceTypeId);
                }
            }

            @Override
            public void onFailed(String error) {
                dismissProgress();
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    /**
     * 点击应用
     */
    private void addServiceToUsed(String id) {
        BaseHttpRequest.addServiceToUsed(getActivity(), id, new CommonCallBack<LzyResponse<AddAppBean>>() {
            @Override
            public void onSuccess(LzyResponse<AddAppBean> result) {
                // After a use is recorded, subscribers are told to reload; rankings by heat may
                // change after each use.
                EventBus.getDefault().post(new ReloadServiceEvent());

                // The posted event also reaches onReloadService while this fragment is registered,
                // which runs the same reloads.
                getData();
                if (hallServiceType == 1) {
                    getAuthClientFindHeatRank(hallServiceTypeId);
                } else {
                    getAuthClientFindNameRank(hallServiceTypeId);
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.showLong(getActivity(), error);
            }
        });
    }

    /**
     * Selects a type by position from outside the tabs. Another tab is selected, so a later tap on
     * the old tab selects it again, and onTabSelected sends the request. For the tab already
     * selected setScrollPosition only moves the indicator, and the request is sent here directly.
     */
    public void tapTypeDialog(NoticeTypesBean bean, int position) {
        // The id is stored before the branch, so the direct request below and onTabSelected both
        // use the chosen type.
        hallServiceTypeId = bean.getId();
        if (tyepTableLayout.getSelectedTabPosition() != position) {
            tyepTableLayout.getTabAt(position).select();
            return;
        }
        tyepTableLayout.setScrollPosition(position, 0f, true);
        if (hallServiceType == 1) {
            getAuthClientFindHeatRank(hallServiceTypeId);
        } else {
            getAuthClientFindNameRank(hallServiceTypeId);
        }
    }

    @Override
    @OnClick({R.id.ser_list_more_type_button, R.id.service_list_search_bg, R.id.service_list_top_button1, R.id.service_list_top_button2,
            R.id.service_type2_type_hot, R.id.service_type2_type_name})
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog receives the type list and this fragment, so a choice there comes back
            // through tapTypeDialog.
            case R.id.ser_list_more_type_button:
                ServiceDialogFragment dialog = new ServiceDialogFragment();
                dialog.setTypeArr(typeArr);
                dialog.setServiceFragment(this);
                dialog.show(getChildFragmentManager(), "MessageDialogFragment");
                break;
            case R.id.service_list_search_bg:
                ActivityUtil.startForwardActivity(getActivity(), SearchServiceActivity.class);
                break;
            case R.id.service_list_top_button1:
                // The active top button gets 20 sp text and dark colour, the other 14 sp and grey;
                // the two panels are shown one at a time.
                topButton1.setTextSize(20);
                topButton2.setTextSize(14);

                topButton1.setTextColor(mContext.getResources().getColor(R.color.c_222));
                topButton2.setTextColor(mContext.getResources().getColor(R.color.c_999));

                // Only panel visibility changes here; neither panel is reloaded.
                serviceListRecommendation.setVisibility(View.VISIBLE);
                serviceListHall.setVisibility(View.GONE);
                break;
            case R.id.service_list_top_button2:
                topButton1.setTextSize(14);
                topButton2.setTextSize(20);

                topButton1.setTextColor(mContext.getResources().getColor(R.color.c_999));
                topButton2.setTextColor(mContext.getResources().getColor(R.color.c_222));

                serviceListRecommendation.setVisibility(View.GONE);
                serviceListHall.setVisibility(View.VISIBLE);
                break;
            case R.id.service_type2_type_hot:
                // Heat mode: styles the heat button as selected, reloads the hall ranked by heat
                // and hides the letter bar.
                hallServiceType = 1;
                serviceListHallButtonHot.setTextColor(mContext.getResources().getColor(R.color.blue));
                serviceListHallButtonName.setTextColor(mContext.getResources().getColor(R.color.c_555));
                serviceListHallButtonHot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_blue_four_new));
                serviceListHallButtonName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_no_select_gray_four_new));
                getAuthClientFindHeatRank(hallServiceTypeId);

                // GONE turns off the scroll tracking that checks for VISIBLE, which keeps it from
                // reading nameListData while the adapter holds heat data.
                letter_bar.setVisibility(View.GONE);
                break;
            case R.id.service_type2_type_name:
                // Name mode: the letter bar is shown or hidden only when the name response
                // arrives.
                hallServiceType = 2;
                serviceListHallButtonHot.setTextColor(mContext.getResources().getColor(R.color.c_555));
                serviceListHallButtonName.setTextColor(mContext.getResources().getColor(R.color.blue));
                serviceListHallButtonHot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_no_select_gray_four_new));
                serviceListHallButtonName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_blue_four_new));
                getAuthClientFindNameRank(hallServiceTypeId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hotServiceAdapter2 is created in initRecyclerView, so a null value means lazy init has
        // not run and the views are not ready; after that, each resume reloads both panels.
        if (hotServiceAdapter2 != null) {
            getData();
            if (hallServiceType == 1) {
                getAuthClientFindHeatRank(hallServiceTypeId);
            } else {
                getAuthClientFindNameRank(hallServiceTypeId);
            }
        }
    }

    /**
     * 重新加载我的应用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadService(ReloadServiceEvent message) {
        // The same guard as onResume: events that arrive before lazy init are ignored.
        if (hotServiceAdapter2 != null) {
            getData();
            if (hallServiceType == 1) {
                getAuthClientFindHeatRank(hallServiceTypeId);
            } else {
                // The hall reload follows the current sort mode and type id.
                getAuthClientFindNameRank(hallServiceTypeId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterLogin(UserInfoModle module) {

    }

    @Override
    public void OnBannerClick(Object data, int position) {

    }

}
