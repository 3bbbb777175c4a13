/*
 * Lists the user's schedules and courses in one RecyclerView. loadData fires two requests; each
 * ListCallBack refills its own list, tags items with a type and an in-group index, then rebuilds
 * the adapter data from both lists, schedules first. Either response may arrive first, so each
 * rebuild uses whatever the other list holds at that moment. A ScheduleChangeEvent reloads both,
 * and tapping a row opens AddScheduleActivity to edit that item.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.ScheduleChangeEvent;
import com.peltemex.iCampus.bean.ScheduleOrCourseBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.MyScheduleAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The user's schedules (type 0) followed by courses (type 1); a row opens it in AddScheduleActivity.
 */
public class MyScheduleActivity extends BaseActivity {

    /**
     * Adapter order is mSchedules then mCourses; both lists persist across reloads so one response
     * can be merged with the other's last result.
     */
    private final MyScheduleAdapter mAdapter = new MyScheduleAdapter();
    private final List<ScheduleOrCourseBean> mSchedules = new ArrayList<>();
    private final List<ScheduleOrCourseBean> mCourses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs; onScheduleChange relies on this event subscription.
        setRegisterEvent(true);
        super.onCreate(savedInstanceState);
        RecyclerView rv = findViewById(R.id.rv_my_schedule);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScheduleOrCourseBean item = mAdapter.getItem(position);
            Bundle bundle = new Bundle();
            // Type goes as the string "0" or "1", and isModify "1" marks an edit of an existing
            // entry; the add button opens the same screen with no bundle.
            bundle.putSerializable("id", item.getId());
            bundle.putSerializable("type", String.valueOf(item.getType()));
            bundle.putSerializable("isModify", "1");
            ActivityUtil.startForwardActivity(this, AddScheduleActivity.class, bundle);
        });
        findViewById(R.id.tv_add_schedule).setOnClickListener(v -> ActivityUtil.startForwardActivity(this, AddScheduleActivity.class));
        loadData();
    }

    @Subscribe
    public void onScheduleChange(ScheduleChangeEvent event) {
        loadData();
    }

    private void loadData() {
        BaseHttpRequest.getSysUserScheduleList(this, new JSONObject(), new ListCallBack(mSchedules, 0));
        BaseHttpRequest.getSysUserCourseList(this, new JSONObject(), new ListCallBack(mCourses, 1));
    }

    private class ListCallBack implements CommonCallBack<List<ScheduleOrCourseBean>> {
        private final List<ScheduleOrCourseBean> mList;
        private final int mType;

        ListCallBack(List<ScheduleOrCourseBean> list, int type) {
            mList = list;
            mType = type;
        }

        @Override
        public void onSuccess(List<ScheduleOrCourseBean> data) {
            // A null response empties this list instead of keeping stale rows.
            mList.clear();
            if (data != null) {
                mList.addAll(data);
            }
            // The adapter shows a group header above the item whose index in its group is 0.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setType(mType);
                if (mType == 0) {
                    mList.get(i).setSorting(i);
                } else {
                    mList.get(i).setSortingSchedule(i);
                }
            }
            // Copied into a new list so the adapter never holds mSchedules or mCourses, which the
            // next callback clears.
            List<ScheduleOrCourseBean> all = new ArrayList<>(mSchedules);
            all.addAll(mCourses);
            mAdapter.setNewData(all);
        }

        @Override
        public void onFailed(String msg) {
            // On failure this list keeps its previous contents; only a toast shows the message.
            ToastUtils.showLong(MyScheduleActivity.this, msg);
        }
    }
}
