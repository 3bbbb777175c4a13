/*
 * Binds each second-level app category as a titled row that hosts its own four-column grid of
 * apps, backed by a fresh AppsType2Adapter on every bind. Taps on a grid item pass two filters,
 * visitor mode and apps not enabled for mobile, and are then forwarded to the OnAppClickListener
 * given to the constructor, with a client id chosen by fallback. GridLayoutDecoration supplies the
 * horizontal gaps between grid cells, and the last category row gets extra bottom padding.
 */
package com.peltemex.iCampus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.AppSecondTypeBean;
import com.peltemex.iCampus.bean.AppsBean;
import com.peltemex.iCampus.utils.DensityUtils;
import com.peltemex.iCampus.utils.ToastUtils;

import java.util.List;

public class AppsAdapter extends BaseQuickAdapter<AppSecondTypeBean, BaseViewHolder> {
    private Context context;
    private OnAppClickListener onAppClickListener;

    public AppsAdapter(List<AppSecondTypeBean> data, Context context, OnAppClickListener onAppClickListener) {
        super(R.layout.item_app,data);
        this.context = context;
        this.onAppClickListener=onAppClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppSecondTypeBean item) {
        helper.setText(R.id.tv_app_type2_name,item.getClientTypeName());
        // The nested grid and its click handler are rebuilt on each bind, so a recycled row never
        // keeps the previous category's apps.
        RecyclerView recyclerView=helper.getView(R.id.rv_app_type2);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        AppsType2Adapter type2Adapter=new AppsType2Adapter(item.getClientList());
        recyclerView.setAdapter(type2Adapter);
        type2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Visitors get no response at all; this check runs first, so they see no toast
                // either.
                if (ZBConstants.isVisitor) return;
                if (!type2Adapter.getItem(position).isAppEnabled()){
                    ToastUtils.showLong(context,"移动端未启用，请去PC端操作");
                    return;
                }
                if (onAppClickListener==null) return;
                // Client id fallback: sourceClientId if non-empty, else clientId, else the literal
                // "AndroidAPP"; e.g. an empty sourceClientId with clientId "abc" yields "abc".
                String appOriginCode="";
                if (!TextUtils.isEmpty(type2Adapter.getItem(position).getSourceClientId())){
                    appOriginCode=type2Adapter.getItem(position).getSourceClientId();
                }else if (!TextUtils.isEmpty(type2Adapter.getItem(position).getClientId())){
                    appOriginCode=type2Adapter.getItem(position).getClientId();
                }else {appOriginCode="AndroidAPP";}
                onAppClickListener.onAppClick(type2Adapter.getItem(position).getId(),type2Adapter.getItem(position).getAppUrl(),
                        appOriginCode,type2Adapter.getItem(position).isSsoEnabled(),type2Adapter.getItem(position).getClientName());
            }
        });
        // A recycled row already carries its decoration, and adding another would stack the
        // offsets and double every gap.
        if (recyclerView.getItemDecorationCount()<=0) {
            recyclerView.addItemDecoration(new GridLayoutDecoration(4, DensityUtils.dip2px(mContext, 10f), false));
        }
        LinearLayout ll_item=helper.getView(R.id.ll_item);
        // The else branch resets the padding because a recycled view that was once the last row
        // would otherwise keep its 20dp.
        if(helper.getLayoutPosition() == mData.size() -1){//is last
            ll_item.setPadding(0,0,0, DensityUtils.dip2px(mContext,20f));
        }else {//not last
            ll_item.setPadding(0,0,0,0);
        }
    }

    public interface OnAppClickListener {
        void onAppClick(String id,String url,String clientId,boolean ssoEnabled,String clientName);
    }
}
