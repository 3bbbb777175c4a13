/*
 * Shows a mixed list of schedule entries and courses from ScheduleOrCourseBean in
 * list_item_my_schedule rows. The adapter starts with no data, so items are supplied after
 * construction. Type 0 is labelled as a schedule and type 1 as a course, each with its own icon.
 * The header view appears only when the matching sort field is 0.
 */
package com.peltemex.iCampus.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.ScheduleOrCourseBean;

/**
 * 日程-课程 适配器
 */
public class MyScheduleAdapter extends BaseQuickAdapter<ScheduleOrCourseBean, BaseViewHolder> {

    public MyScheduleAdapter() {
        super(R.layout.list_item_my_schedule);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScheduleOrCourseBean item) {
        LinearLayout head_top_view = holder.getView(R.id.head_top_view);
        if (item.getType() == 0) {
            holder.setText(R.id.tv_type, "日程");//类型
            holder.setImageResource(R.id.iv_icon, R.mipmap.schedule);//类型图片
            // For schedule entries the header depends on getSorting, while courses below use
            // getSortingSchedule.
            if (item.getSorting() == 0) {
                head_top_view.setVisibility(View.VISIBLE);
            } else {
                head_top_view.setVisibility(View.GONE);
            }
        } else if (item.getType() == 1) {
            holder.setText(R.id.tv_type, "课程");//类型
            holder.setImageResource(R.id.iv_icon, R.mipmap.course);//类型图片
            if (item.getSortingSchedule() == 0) {
                head_top_view.setVisibility(View.VISIBLE);
            } else {
                head_top_view.setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.tv_title, item.getTitle());//标题
        holder.setText(R.id.tv_address, item.getAddress());//地点
        // Both times must be at least 19 characters long and not null, or this line throws. For a
        // value shaped like yyyy-MM-dd HH:mm:ss, characters 11 to 18 are the HH:mm:ss part, so the
        // row shows the start and end clock times joined by a dash.
        holder.setText(R.id.tv_time, item.getStartTime().substring(11, 19) + "-" + item.getEndTime().substring(11, 19));//时间

    }
}
