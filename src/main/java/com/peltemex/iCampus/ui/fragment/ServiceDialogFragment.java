/*
 * Shows notice types as a four-column grid in a bottom sheet and reports the tapped type back to
 * the ServiceFragment it belongs to. The caller supplies the list with setTypeArr before the sheet
 * is shown. onActivityCreated builds the grid, hands over the parent's current noticeType, and
 * then loads typeArr. A tap writes the new index into the parent's noticeType, calls its
 * tapTypeDialog and closes the sheet.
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

public class ServiceDialogFragment extends AbsDialogFragment {

    /**
     * Any value set through setServiceFragment is replaced by the parent fragment in
     * onActivityCreated.
     */
    public ServiceFragment serviceFragment;
    public List<NoticeTypesBean> typeArr;

    public void setServiceFragment(ServiceFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    public ServiceFragment getServiceFragment() {
        return serviceFragment;
    }

    public void setTypeArr(List<NoticeTypesBean> typeArr) {
        this.typeArr = typeArr;
    }

    public List<NoticeTypesBean> getTypeArr() {
        return typeArr;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full width, content height and bottom gravity pin the window to the lower edge of the
        // screen, and it slides in with the bottomToTopAnim style.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width  = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_more;
    }

    private MessageTypeLabelAdapter typeAdapter;

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * The owning ServiceFragment is the one that shows this sheet, so a sheet the system recreates
     * finds it again here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
        mRootView.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The sheet must be added through a ServiceFragment's child fragment manager. Any other
        // parent fails this cast, and with no parent the read of noticeType two lines down throws.
        serviceFragment = (ServiceFragment) getParentFragment();
        typeAdapter = new MessageTypeLabelAdapter(new ArrayList<NoticeTypesBean>());
        // Hands the adapter the index picked last time, which the click handler below keeps up to
        // date.
        typeAdapter.currentCellRow = serviceFragment.noticeType;

        // With four columns, ten types lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Visitors cannot switch the notice type
                if (ZBConstants.isVisitor){
                    // The sheet stays open in this case, because dismiss is skipped too.
                    return;
                }
                NoticeTypesBean label = typeAdapter.getItem(position);
                // The index is stored before the callback, so tapTypeDialog and the next sheet
                // both see the new noticeType.
                serviceFragment.noticeType = position;
                serviceFragment.tapTypeDialog(label, position );
                dismiss();
            }
        });
        // The data goes in last, after the listener and the current index are set.
        typeAdapter.setNewData(typeArr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
