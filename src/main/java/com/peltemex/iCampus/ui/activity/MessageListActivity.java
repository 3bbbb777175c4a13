/*
 * Shows a pull-to-refresh list of message entries, one per client, fetched from the server on
 * creation and again on every resume. onCreate builds the adapter, then inflates the empty and
 * error views, then requests data. getData puts a non-empty result into the adapter and sends an
 * empty result or a failure to showHttpResult, which swaps in one of the two placeholder views.
 * Tapping an entry opens MsgListActivity for that entry's client. Refresh and taps do nothing for
 * visitors, which is checked through the shared ZBConstants.isVisitor flag.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.EventMsgEditSuccess;
import com.peltemex.iCampus.bean.MessageBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.MessageListAdapter;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.sv_message)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    private MessageListAdapter messageAdapter;
    private View errorView;
    private View emptyView;
    private List<MessageBean> infoBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setRegisterEvent(true);
        super.onCreate(savedInstanceState);
        tvTitle.setText("消息");

        // Order matters here: showHttpResult needs the adapter from initRecyclerView and the two
        // views from initEmptyView before getData's callbacks use them.
        initRecyclerView();
        initEmptyView();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the foreground, so it reflects
        // changes made while another screen was on top. On first start this runs right after the
        // request made in onCreate.
        getData();
    }

    @Subscribe
    public void onEvent(EventMsgEditSuccess event) {
    }


    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Pull to refresh is enabled only for non-visitors, based on the flag's value at this
        // moment; the listener checks the flag again at refresh time.
        mSmartRefreshLayout.setEnableRefresh(!ZBConstants.isVisitor);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                getData();
            }
        });

        // The adapter starts with an empty list, and getData replaces its contents through
        // setNewData.
        messageAdapter = new MessageListAdapter(new ArrayList<>());
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZBConstants.isVisitor) {
                    return;
                }
                MessageBean bean = messageAdapter.getItem(position);
                String clientId = "";
                String clientName = "";
                if (ZBConstants.message_jump.indexOf("?") == -1) {
                    clientId = bean.getClientId();
                    clientName = bean.getClientName();
                } else {
                    clientId = bean.getClientId();
                    clientName = bean.getClientName();
                }
                // The tapped entry's client id and name are sent as intent_id and intent_name, the
                // keys MsgListActivity reads in onCreate to load its tabs and set its title.
                Intent intent = new Intent(MessageListActivity.this, MsgListActivity.class);
                intent.putExtra("intent_id", clientId);
                intent.putExtra("intent_name", clientName);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // With no network nothing is requested and the list on screen is left unchanged; a pull to
        // refresh is stopped.
        if (!AppUtil.isNetworkConnected(this)) {
            ToastUtils.showLong(this, "网络未连接，请检查网络");
            mSmartRefreshLayout.finishRefresh();
            return;
        }
        BaseHttpRequest.getMessageList(this, new CommonCallBack<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> bean) {
                // The refresh indicator is stopped on both success and failure, so it stops
                // spinning once a response arrives.
                mSmartRefreshLayout.finishRefresh();
                // A null or zero-size result counts as empty. For example, an empty list goes to
                // showHttpResult(false, true), which clears the rows and shows the empty view.
                if (bean != null && bean.size() > 0) {
                    messageAdapter.setNewData(bean);
                } else {
                    showHttpResult(false, true);
                }
            }

            @Override
            public void onFailed(String msg) {
                mSmartRefreshLayout.finishRefresh();
                // A failed request clears any rows already shown and displays the error view
                // instead.
                showHttpResult(true, false);
            }
        });
    }


    private void initEmptyView() {
        // Both placeholders are inflated against the RecyclerView's parent, which gives them
        // layout params, but they are not attached. The adapter attaches whichever one
        // showHttpResult picks.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvMessage.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvMessage.getParent(), false);
    }

    /**
     * Error takes precedence over empty: (true, true) shows the error view, (false, true) shows
     * the empty view, and (false, false) leaves the list untouched. Both visible cases clear the
     * data first so the placeholder can appear. The method returns silently if it is called before
     * the adapter exists.
     */
    public void showHttpResult(boolean isError, boolean isEmpty) {
        if (messageAdapter == null) {
            return;
        }
        if (isError) {
            messageAdapter.setNewData(null);
            messageAdapter.setEmptyView(errorView);
        } else if (isEmpty) {
            messageAdapter.setNewData(null);
            messageAdapter.setEmptyView(emptyView);
        }
    }

    private void initStatusBar() {
        // Gives the status bar a white background with dark icons, and makes the layout fit the
        // system windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initInfoList() {
        // Builds five fixed entries into infoBeans rather than the adapter. Each entry has a local
        // icon, an unread count of zero and the same creation timestamp.
        infoBeans = new ArrayList<>();
        MessageBean topBean1 = new MessageBean();
        topBean1.setClientName("校园订餐");
        topBean1.setUnReadCounts(0);
        topBean1.setCreateDate("2022-3-28 10:38:43");
        topBean1.setLocalImgUrl(R.mipmap.home_icon4);
        infoBeans.add(topBean1);

        MessageBean topBean2 = new MessageBean();
        topBean2.setClientName("信息资讯");
        topBean2.setCreateDate("2022-3-28 10:38:43");
        topBean2.setUnReadCounts(0);
        topBean2.setLocalImgUrl(R.mipmap.home_icon1);
        infoBeans.add(topBean2);

        MessageBean topBean3 = new MessageBean();
        topBean3.setClientName("共享单车");
        topBean3.setCreateDate("2022-3-28 10:38:43");
        topBean3.setUnReadCounts(0);
        topBean3.setLocalImgUrl(R.mipmap.message_icon3);
        infoBeans.add(topBean3);

        MessageBean topBean4 = new MessageBean();
        topBean4.setClientName("报修平台");
        topBean4.setCreateDate("2022-3-28 10:38:43");
        topBean4.setUnReadCounts(0);
        topBean4.setLocalImgUrl(R.mipmap.home_icon8);
        infoBeans.add(topBean4);

        MessageBean topBean5 = new MessageBean();
        topBean5.setClientName("采购系统");
        topBean5.setCreateDate("2022-3-28 10:38:43");
        topBean5.setUnReadCounts(0);
        topBean5.setLocalImgUrl(R.mipmap.home_icon2);
        infoBeans.add(topBean5);

    }

    @Override
    public int getLayoutId() {
        // This layout supplies toolbar_title, sv_message and rv_message to the view binder.
        return R.layout.fragment_home_message;
    }
}
