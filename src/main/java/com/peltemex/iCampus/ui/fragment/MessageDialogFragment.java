/*
 * Shows every notice type in a four-column grid at the bottom of the screen, so the user can
 * switch the type in the MessageFragment that opened it. onActivityCreated takes that fragment
 * from getParentFragment, marks its current type in the adapter, and fills the grid from typeArr.
 * Tapping a type that is not the selected tab only selects that tab, and the tab listener loads
 * the list. Tapping the type that is already selected updates the fragment's type fields and
 * reloads from page 1. typeArr must be set before the view is created.
 */
package com.peltemex.iCampus.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.NoticeTypesBean;
import com.peltemex.iCampus.dialog.AbsDialogFragment;
import com.peltemex.iCampus.ui.adapter.MessageTypeLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签  通知更多
 */
public class MessageDialogFragment extends AbsDialogFragment {
    //点击标签的item
    private MessageTypeLabelAdapter messageAdapter;
    //所有标签
    public List<NoticeTypesBean> typeArr;
    /**
     * Set before the dialog is shown; a dialog the system recreates takes the fragment that shows
     * it again in onActivityCreated.
     */
    public MessageFragment myMessageFragment;

    public void setMyMessageFragment(MessageFragment myMessageFragment) {
        this.myMessageFragment = myMessageFragment;
    }

    public MessageFragment getMyMessageFragment() {
        return myMessageFragment;
    }
    public void setTypeArr(List<NoticeTypesBean> typeArr) {
        this.typeArr = typeArr;
    }

    public List<NoticeTypesBean> getTypeArr() {
        return typeArr;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // 设置宽度为屏宽, 靠近屏幕底部。
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Full screen width, content height and bottom gravity make the dialog sit at the bottom
        // like a sheet, sliding in with bottomToTopAnim.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_more;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //通知类型
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);


        mRootView.findViewById(R.id.tv_title).setOnClickListener((v) ->
        {
            // Tapping the title closes the dialog without changing the type.
            dismiss();
        });

        //当前是哪个
        myMessageFragment = (MessageFragment) getParentFragment();
        // myMessageFragment was just set from getParentFragment, which replaces any value given
        // through setMyMessageFragment. The dialog must therefore be shown through that
        // MessageFragment's child fragment manager, or the cast or the noticeType read fails.
        // currentCellRow takes the parent's current type index so the adapter can mark it.
        messageAdapter = new MessageTypeLabelAdapter(new ArrayList<>());
        messageAdapter.currentCellRow = myMessageFragment.noticeType;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Visitors cannot change the notice type. The tap is ignored and the dialog stays
                // open.
                if (ZBConstants.isVisitor) {
                    return;
                }

                // Another tab is selected, so a later tap on the old tab selects it again; its
                // onTabSelected loads the list.
                if (myMessageFragment.tyepLayout.getSelectedTabPosition() != position) {
                    myMessageFragment.tyepLayout.getTabAt(position).select();
                    dismiss();
                    return;
                }
                // The same tab was tapped again, so no tab event fires and the list is reloaded
                // here. For example, tapping position 2 while tab 2 is selected sets noticeType to
                // 2, takes the id from item 2, resets paging to page 1 and fetches. Grid positions
                // must match tab positions one for one.
                NoticeTypesBean item= messageAdapter.getItem(position);
                myMessageFragment.noticeType= position;
                myMessageFragment.noticeTypeId = item.getId();
                myMessageFragment.infoListPageNum =1;
                myMessageFragment.getInfoList();
                // Scrolls the tab strip so the selected tab is in view.
                myMessageFragment.tyepLayout.setScrollPosition(position, 0, true);
                dismiss();
            }
        });
        // The adapter was built with an empty list and receives the type list only after the click
        // handler is attached.
        messageAdapter.setNewData(typeArr);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
