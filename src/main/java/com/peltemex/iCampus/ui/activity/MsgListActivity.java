/*
 * Shows one client's messages in five swipeable pages, each a MsgListFragment built with a type
 * from 1 to 5 and the client id from the launching intent. A row of five tab views mirrors the
 * pager. Tapping a tab moves the pager, and onPageSelected then checks the matching tab, sets the
 * edit button's visibility and tells that page's fragment to refresh. Badge counts for three of
 * the tabs come from getMsgTotal, which is requested on creation, on every tab tap and whenever an
 * EventMsgEditSuccess arrives. messageContentType tracks the current page for the search screen.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.BaseFragment;
import com.peltemex.iCampus.bean.EventMsgEditSuccess;
import com.peltemex.iCampus.bean.MessageTotalBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.MyFragmentPagerAdapter;
import com.peltemex.iCampus.ui.fragment.MsgListFragment;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MsgListActivity extends BaseActivity {

    @BindView(R.id.item_tab_1)
    View mTtemTab1;   //mViewpager下标0
    @BindView(R.id.item_tab_2)
    View mTtemTab2;   //mViewpager下标1
    @BindView(R.id.item_tab_3)
    View mTtemTab3;   //mViewpager下标2
    @BindView(R.id.item_tab_4)
    View mTtemTab4;   //mViewpager下标3
    @BindView(R.id.item_tab_5)
    View mTtemTab5;   //mViewpager下标4
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView toolbarMenuButton;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private List<BaseFragment> mFragments = new ArrayList<>();
    private String mClientId;
    private String mClientName;

    /**
     * Holds the current page's type as text, equal to the page index plus one; for example, page 2
     * gives "3". This value is passed to the search screen.
     */
    private String messageContentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRegisterEvent(true);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mClientId = intent.getStringExtra("intent_id");
        mClientName = intent.getStringExtra("intent_name");
        tvTitle.setText(mClientName);
        // A missing client id only shows a toast. The screen is still built, and every request
        // below receives the empty or null id.
        if (TextUtils.isEmpty(mClientId)) {
            ToastUtils.showCenter("clientId Cannot be null");
        }

        // Only the first tab starts checked, which matches the pager's initial page 0.
        initTabView(mTtemTab1, "待处理", R.mipmap.icon_msg_tab_1, true);
        initTabView(mTtemTab2, "待阅读", R.mipmap.icon_msg_tab_2, false);
        initTabView(mTtemTab3, "已处理", R.mipmap.icon_msg_tab_3, false);
        initTabView(mTtemTab4, "已阅读", R.mipmap.icon_msg_tab_4, false);
        initTabView(mTtemTab5, "消息通知", R.mipmap.icon_msg_tab_5, false);


        getMsgTotal(mClientId);

        messageContentType = "1";
        // Type numbers 1 to 5 line up with pager positions 0 to 4, the same mapping onPageSelected
        // uses to set messageContentType.
        mFragments.add(MsgListFragment.newInstance(1, mClientId, this));
        mFragments.add(MsgListFragment.newInstance(2, mClientId, this));
        mFragments.add(MsgListFragment.newInstance(3, mClientId, this));
        mFragments.add(MsgListFragment.newInstance(4, mClientId, this));
        mFragments.add(MsgListFragment.newInstance(5, mClientId, this));

        toolbarMenuButton.setImageResource(R.drawable.selector_msg_edit);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewpager.setAdapter(adapter);
        // Setting the offscreen limit to the number of fragments keeps all five pages alive,
        // instead of destroying distant ones as the user swipes.
        mViewpager.setOffscreenPageLimit(mFragments.size());

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabPosition(position);
                // Switching pages resets the edit button to unselected, and the newly shown
                // fragment reloads through updateFragment.
                toolbarMenuButton.setSelected(false);
                try {
                    messageContentType = position + 1 + "";
                    MsgListFragment fragment = (MsgListFragment) mFragments.get(position);
                    fragment.updateFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Sets the label, checked state and icon of one tab view, which must contain item_tab_content
     * and item_tab_icon.
     */
    private void initTabView(View tabView, String content, int icon, boolean isChecked) {
        setTabContent(tabView, content, isChecked);
        setTabIcon(tabView, icon);
    }

    private void setTabContent(View tabView, String content, boolean isChecked) {
        CheckedTextView contentTextView = tabView.findViewById(R.id.item_tab_content);
        // A null or empty label keeps the current text; setTabPosition relies on this to change
        // only the checked state.
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }
        contentTextView.setChecked(isChecked);
    }

    private void setTabIcon(View tabView, int icon) {
        ImageView iconImageView = tabView.findViewById(R.id.item_tab_icon);
        iconImageView.setImageResource(icon);
    }

    private void setTabCount(View tabView, int count) {
        TextView countTextView = tabView.findViewById(R.id.item_tab_count);
        countTextView.setText(String.valueOf(count));
        // A count of zero or less hides the badge but keeps its space, because INVISIBLE views,
        // unlike GONE ones, still take part in layout.
        countTextView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTabPosition(int index) {
        // The edit button is shown only on pages 1, 3 and 4, which are the second, fourth and
        // fifth tabs. Pages 0 and 2, and any other index, hide it.
        switch (index) {
            case 1:
            case 3:
            case 4:
                toolbarMenuButton.setVisibility(View.VISIBLE);
                break;
            default:
                toolbarMenuButton.setVisibility(View.GONE);
                break;
        }
        // Only the tab whose index matches is checked; an index outside 0 to 4 leaves every tab
        // unchecked.
        setTabContent(mTtemTab1, null, index == 0);
        setTabContent(mTtemTab2, null, index == 1);
        setTabContent(mTtemTab3, null, index == 2);
        setTabContent(mTtemTab4, null, index == 3);
        setTabContent(mTtemTab5, null, index == 4);
    }

    
    
    @Subscribe
    public void onEvent(EventMsgEditSuccess event) {
        // Badge counts are requested again after an edit is reported.
        getMsgTotal(mClientId);
    }


    public void getMsgTotal(String clientId) {
        BaseHttpRequest.getMessageTotal(this, clientId, new CommonCallBack<MessageTotalBean>() {
            @Override
            public void onSuccess(MessageTotalBean bean) {
                try {
                    // Only the first, second and fifth tabs get badges; the third and fourth keep
                    // whatever their layout sets. A null bean throws before any badge changes, and
                    // the exception is printed.
                    setTabCount(mTtemTab1, bean.getToDealCount());
                    setTabCount(mTtemTab2, bean.getToReadCount());
                    setTabCount(mTtemTab5, bean.getNotificationCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @OnClick({R.id.et_search, R.id.iv_share, R.id.item_tab_1, R.id.item_tab_2, R.id.item_tab_3, R.id.item_tab_4, R.id.item_tab_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_tab_1:
                // setCurrentItem fires onPageSelected only when the page actually changes. Tapping
                // the current tab therefore does not reload its fragment, though the counts are
                // still fetched again.
                mViewpager.setCurrentItem(0);
                getMsgTotal(mClientId);
                break;
            case R.id.item_tab_2:
                mViewpager.setCurrentItem(1);
                getMsgTotal(mClientId);
                break;
            case R.id.item_tab_3:
                mViewpager.setCurrentItem(2);
                getMsgTotal(mClientId);
                break;
            case R.id.item_tab_4:
                mViewpager.setCurrentItem(3);
                getMsgTotal(mClientId);
                break;
            case R.id.item_tab_5:
                mViewpager.setCurrentItem(4);
                getMsgTotal(mClientId);
                break;
            case R.id.et_search:
                // The search screen receives the client id and the current page's type under the
                // keys MsgmClientId and MsgContentType.
                Bundle bundle = new Bundle();
                bundle.putSerializable("MsgmClientId", mClientId);
                bundle.putSerializable("MsgContentType", messageContentType);
                ActivityUtil.startForwardActivity(this, SearchMsgActivity.class, bundle);
                break;
            case R.id.iv_share:
                try {
                    // Toggles edit mode on the button and passes the new state to the fragment on
                    // screen. For example, a first tap selects the button and calls
                    // updateEditView(true).
                    boolean flag = toolbarMenuButton.isSelected();
                    toolbarMenuButton.setSelected(!flag);
                    int index = mViewpager.getCurrentItem();
                    MsgListFragment fragment = (MsgListFragment) mFragments.get(index);
                    fragment.updateEditView(toolbarMenuButton.isSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_list;
    }
}
