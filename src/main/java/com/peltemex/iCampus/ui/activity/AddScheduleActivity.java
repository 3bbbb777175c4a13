/*
 * Creates, views, edits or deletes a single schedule entry or course on one screen. An intent with
 * no id opens add mode. With an id, the type and modify flag come from the intent, and the record
 * is fetched by type and filled into the views when the callback returns. The flags isAdd and
 * isEditMode feed canEdit. canEdit gates every picker, decides whether the bottom button saves or
 * deletes, and drives refreshEditView. Save and delete call the schedule or course endpoint picked
 * by the type, then post a ScheduleChangeEvent and close the screen.
 */
package com.peltemex.iCampus.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.ScheduleChangeEvent;
import com.peltemex.iCampus.bean.ScheduleOrCourseBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//同时支持日程与课程
public class AddScheduleActivity extends BaseActivity {

    /**
     * Toolbar icon reused as the edit-mode toggle for an existing item; it stays hidden in add
     * mode and for read-only items. onCreate uses these bound views right after super.onCreate, so
     * they must already be bound by then.
     */
    @BindView(R.id.iv_share)
    ImageView toolbarMenuButton;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.tv_course)
    TextView tvCourse;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.iv_course)
    ImageView ivCourse;

    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;

    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;

    @BindView(R.id.iv_remind)
    ImageView ivRemind;

    @BindView(R.id.toolbar_title)
    TextView tvTitle;

    /**
     * Null when the intent carries no id; onCreate treats that as creating a new item. It is also
     * sent as the save id.
     */
    private String pageId;
    /**
     * Type code from the intent, "0" schedule or "1" course. Only set for existing items. Load and
     * delete choose their endpoint from it.
     */
    private String pageType;
    /**
     * Replaced by the intent extra for existing items. With "0", onCreate hides both the save
     * button and the edit toggle, so the view can never become editable.
     */
    private String isModify = "1";//1 日程详情可以被修改 0 日程详情不能被修改，只显示
    /**
     * Flipped by the toolbar icon; only matters for existing items, since canEdit is already true
     * in add mode.
     */
    private boolean isEditMode;
    private boolean isAdd;//true 新建日程 false 不是新建日程

    /**
     * "-1" means no type chosen yet. It stays that way in add mode until the type picker is used,
     * and save rejects it.
     */
    private String mType = "-1";//0 -日程 1 -课程
    /**
     * Kept in the yyyy-MM-dd HH:mm:ss form that compareTime parses. Null until picked or loaded,
     * and save requires both times.
     */
    private String mStartTime;//开始时间
    private String mEndTime;//结束时间
    private boolean mIsEnableWarn;//是否提醒， true 提醒 false 不提醒
    /**
     * Sent as warnTimeType on save. When reminders are off it is still "0", and isEnableWarn tells
     * the two cases apart.
     */
    private String mIsEnableWarnType;//0 开始时 1 5分钟前 2 10分钟前 3 15分钟前 4 30分钟前 5 1小时前 6 2小时前 7 1天前 8 2天前 9 1周前

    private ScheduleOrCourseBean item;
    /**
     * Numeric reminder code read from the loaded record. setPageDetailsData turns it into
     * mIsEnableWarnType and label text.
     */
    private int mWarnTimeType = 0;

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEditMode = false;

        tvTitle.setText("新建日程");
        // A missing extra leaves pageId null, which selects add mode below.
        pageId = (String) getIntent().getSerializableExtra("id");
        if (pageId == null){
            isAdd = true;
            mIsEnableWarn = false;
            mIsEnableWarnType = "0";
            tvRemind.setText("不提醒");
        }else{
            pageType = (String) getIntent().getSerializableExtra("type");
            isModify = (String) getIntent().getSerializableExtra("isModify");

            tvTitle.setText("日程详情");
            isAdd = false;
            //日程 type 说明 type 0 日程 1 课程
            mType = pageType;
            toolbarMenuButton.setImageDrawable(getResources().getDrawable(R.drawable.me_ri_bianji));
            toolbarMenuButton.setVisibility(View.VISIBLE);
            getPageDetailsData();
            // isModify is read from the intent just above. This check runs right after the load is
            // started, not after it finishes.
            if(isModify.equals("0")){                        //是只显示的日程，将按钮隐藏
                this.btnSave.setVisibility(View.GONE);
                this.toolbarMenuButton.setVisibility(View.GONE);
            }
        }

        // At this point canEdit is true only in add mode, so a new item opens editable and an
        // existing one opens read-only.
        refreshEditView();


        // Must run after refreshEditView. That method writes "编辑日程" in add mode, and this line
        // overwrites it with "新建日程".
        if(pageId != null)
        {
            tvTitle.setText("日程详情");//改变标题文字内容
        }
        else
        {
            tvTitle.setText("新建日程");
        }
    }

    //显示日程信息
    private void setPageDetailsData(){
        //日程的具体数据
        mIsEnableWarn = item.isEnableWarn();
        // Runs from the load callback, after refreshEditView, so it only fills values and leaves
        // the edit state as it is.
        mWarnTimeType = item.getWarnTimeType();
        mStartTime = item.getStartTime();
        mEndTime = item.getEndTime();

        // mType was copied from pageType in onCreate, so the label matches the endpoint the record
        // came from.
        if(mType.equals("0")){
            tvCourse.setText("日程");
        }else if(mType.equals("1")){
            tvCourse.setText("课程");
        }

        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);

        if(mIsEnableWarn){
            mIsEnableWarn = true;
            // Inverse of the reminder picker. Stored code n shows the label of picker row n+1,
            // e.g. code 4 shows "30分钟前", which is picker row 5. A code outside 0..9 leaves the
            // label and mIsEnableWarnType as they were.
            if(mWarnTimeType == 0){
                mIsEnableWarnType = "0";
                tvRemind.setText("开始时");
            }else if(mWarnTimeType == 1){
                mIsEnableWarnType = "1";
                tvRemind.setText("5分钟前");
            }else if(mWarnTimeType == 2){
                mIsEnableWarnType = "2";
                tvRemind.setText("10分钟前");
            }else if(mWarnTimeType == 3){
                mIsEnableWarnType = "3";
                tvRemind.setText("15分钟前");
            }else if(mWarnTimeType == 4){
                mIsEnableWarnType = "4";
                tvRemind.setText("30分钟前");
            }else if(mWarnTimeType == 5){
                mIsEnableWarnType = "5";
                tvRemind.setText("1小时前");
            }else if(mWarnTimeType == 6){
                mIsEnableWarnType = "6";
                tvRemind.setText("2小时前");
            }else if(mWarnTimeType == 7){
                mIsEnableWarnType = "7";
                tvRemind.setText("1天前");
            }else if(mWarnTimeType == 8){
                mIsEnableWarnType = "8";
                tvRemind.setText("2天前");
            }else if(mWarnTimeType == 9){
                mIsEnableWarnType = "9";
                tvRemind.setText("1周前");
            }
        }else{
            // With reminders off, the stored code is reset to "0" whatever the record held,
            // matching what the picker writes for "不提醒".
            mIsEnableWarn = false;
            mIsEnableWarnType = "0";
            tvRemind.setText("不提醒");
        }

        etRemark.setText(item.getRemarks());
        etTitle.setText(item.getTitle());
        etAddress.setText(item.getAddress());
    }

    //根据传过来的id、type（类别）显示具体数据
    private void getPageDetailsData(){
        // Each branch dismisses the progress indicator in both its success and failure callbacks.
        showProgress();
        if(pageType.equals("0")){               //日程
            BaseHttpRequest.getSysUserScheduleGetById(this, pageId, new CommonCallBack<ScheduleOrCourseBean>() {
                @Override
                public void onSuccess(ScheduleOrCourseBean result) {
                    dismissProgress();
                    item = result;

                    // With a null result, the form fields stay empty, so a later save is stopped
                    // by the title check.
                    if (item == null) {
                        return;
                    }

                    setPageDetailsData();       //查询结果成功就显示数据
                }

                @Override                  //查询失败
                public void onFailed(String errorMsg) {
                    dismissProgress();
                    ToastUtils.showLong(AddScheduleActivity.this, errorMsg);
                }
            });
        }else if(pageType.equals("1")){         //课程
            BaseHttpRequest.getSysUserCourseGetById(this, pageId, new CommonCallBack<ScheduleOrCourseBean>() {
                @Override
                public void onSuccess(ScheduleOrCourseBean result) {
                    dismissProgress();
                    item = result;

                    if (item == null) {
                        return;
                    }

                    setPageDetailsData();       //查询结果成功就显示数据
                }

                @Override                   //查询失败
                public void onFailed(String errorMsg) {
                    dismissProgress();
                    ToastUtils.showLong(AddScheduleActivity.this, errorMsg);
                }
            });
        }
    }


    /**
     * One handler for every form row and the bottom button. Each picker case first checks canEdit,
     * so nothing opens while the view is read-only.
     */
    @OnClick({R.id.layout_course, R.id.layout_start_time, R.id.layout_end_time, R.id.layout_remind, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_course:{               //选择课程与日程按钮
                if(!canEdit()){ return; }           //设置能否点击
                if(!isAdd){ return; }               //设置只能新加日程时可以修改课程/日程类别

                // The picker row index becomes mType directly, so the list order below must stay
                // schedule first (0), course second (1).
                OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v1) -> {
                    mType = String.valueOf(options1);
                    //0 -日程 1 -课程
                    if(mType.equals("0")){
                        tvCourse.setText("日程");
                    }else if(mType.equals("1")){
                        tvCourse.setText("课程");
                    }
                }).build();

                List<String> scheduleOrCourseList = new ArrayList<>();
                scheduleOrCourseList.add("日程");
                scheduleOrCourseList.add("课程");

                picker.setPicker(scheduleOrCourseList);
                picker.show();
                break;
            }

            case R.id.layout_start_time: {
                if(!canEdit()){
                    return;
                }

                //时间选择器
                @SuppressLint("SimpleDateFormat") TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                    mStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                    tvStartTime.setText(mStartTime);
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);//弹出选择器时重设为当前时间
                pvTime.show();
                break;
            }

            case R.id.layout_end_time: {
                if(!canEdit()){
                    return;
                }

                //时间选择器
                @SuppressLint("SimpleDateFormat") TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                    mEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                    tvEndTime.setText(mEndTime);

                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);//弹出选择器时重设为当前时间
                pvTime.show();
                break;
            }

            case R.id.layout_remind:{

                if(!canEdit()){
                    return;
                }

                    //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v12) -> {
                    if(options1 == 0){
                        mIsEnableWarn = false;
                        mIsEnableWarnType = "0";
                        tvRemind.setText("不提醒");
                    }else if(options1 == 1){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "0";
                        tvRemind.setText("开始时");
                    }else if(options1 == 2){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "1";
                        tvRemind.setText("5分钟前");
                    }else if(options1 == 3){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "2";
                        tvRemind.setText("10分钟前");
                    }else if(options1 == 4){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "3";
                        tvRemind.setText("15分钟前");
                    }else if(options1 == 5){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "4";
                        tvRemind.setText("30分钟前");
                    }else if(options1 == 6){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "5";
                        tvRemind.setText("1小时前");
                    }else if(options1 == 7){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "6";
                        tvRemind.setText("2小时前");
                    }else if(options1 == 8){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "7";
                        tvRemind.setText("1天前");
                    }else if(options1 == 9){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "8";
                        tvRemind.setText("2天前");
                    }else if(options1 == 10){
                        mIsEnableWarn = true;
                        mIsEnableWarnType = "9";
                        tvRemind.setText("1周前");
                    }
                }).build();

                // Row order here must stay in step with the index branches in the callback above
                // and with the labels in setPageDetailsData.
                List<String> itemList = new ArrayList<>();
                itemList.add("不提醒");
                itemList.add("开始时");
                itemList.add("5分钟前");
                itemList.add("10分钟前");
                itemList.add("15分钟前");
                itemList.add("30分钟前");
                itemList.add("1小时前");
                itemList.add("2小时前");
                itemList.add("1天前");
                itemList.add("2天前");
                itemList.add("1周前");

                pvOptions.setPicker(itemList);
                pvOptions.show();

                break;
            }

            case R.id.btn_save: {
                // The same button saves while editing and deletes otherwise. In add mode canEdit
                // is always true, so delete is only offered for existing items.
                if(canEdit()){
                    //保存更新或新建日程
                    boolean invalid = false;
                    if(mType.equals("-1")){
                        ToastUtils.showLong(this,"请选择日程");
                        invalid = true;
                    }
                    if (!invalid){
                        if(etTitle.getEditableText().toString().trim().length() == 0){
                            ToastUtils.showLong(this,"请输入标题");
                            invalid = true;
                        }
                    }

                    if (!invalid){
                        // The limit is checked on the trimmed text, but the untrimmed text is what
                        // gets sent below.
                        if(etTitle.getEditableText().toString().trim().length() > 200){
                            ToastUtils.showLong(this,"输入标题长度需小于200");
                            invalid = true;
                        }
                    }

                    if(!invalid){
                        if(mStartTime == null){
                            ToastUtils.showLong(this,"请选择开始时间");
                            invalid = true;
                        }
                    }

                    if(!invalid){
                        if(mEndTime == null){
                            ToastUtils.showLong(this,"请选择结束时间");
                            invalid = true;
                        }
                    }

                    if(!invalid){
                        // Only a result above 0 is rejected. A start equal to the end gives 0 and
                        // passes. If either string fails to parse, compareTime returns -1, so the
                        // check also passes.
                        if (compareTime(mStartTime,mEndTime) > 0 ){//如果用户选择的开始时间大于结束时间，提示
                            ToastUtils.showLong(this,"开始时间需小于结束时间");
                            invalid = true;
                        }
                    }

                    if(!invalid){
                        if(etRemark.getEditableText().toString().trim().length() > 200){
                            ToastUtils.showLong(this,"输入内容长度需小于200");
                            invalid = true;
                        }
                    }

                    if(!invalid){
                        if(etAddress.getEditableText().toString().trim().length() == 0){
                            ToastUtils.showLong(this,"请输入地点");
                            invalid = true;
                        }
                    }

                    if(!invalid){
                        if(etAddress.getEditableText().toString().trim().length() > 200){
                            ToastUtils.showLong(this,"输入地点长度需小于200");
                            invalid = true;
                        }
                    }

                    if(!invalid){

                        // For a new item pageId is null, and org.json's put with a null value
                        // drops the key, so the request has no id.
                        JSONObject param = new JSONObject();
                        try {
                            param.put("title", etTitle.getEditableText().toString());
                            param.put("startTime", mStartTime);
                            param.put("endTime", mEndTime);
                            param.put("address", etAddress.getEditableText().toString());
                            param.put("remarks", etRemark.getEditableText().toString());
                            param.put("warnTimeType", mIsEnableWarnType);
                            param.put("isEnableWarn", mIsEnableWarn);
                            param.put("id", pageId == null ? null : pageId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        showProgress();
                        // On an existing item mType equals pageType, because the type picker is
                        // blocked when not adding. Save therefore goes to the same endpoint the
                        // record was loaded from.
                        if(mType.equals("0")){      //日程
                            BaseHttpRequest.getysUserScheduleSave(this, param, new CommonCallBack<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    dismissProgress();
                                    // Posted before finish so that subscribers can reload their
                                    // lists. It is only posted when the server call succeeds.
                                    EventBus.getDefault().post(new ScheduleChangeEvent());
                                    finish();
                                }

                                @Override
                                public void onFailed(String errorMsg) {
                                    dismissProgress();
                                    ToastUtils.showLong(AddScheduleActivity.this, errorMsg);
                                }
                            });
                        }else if(mType.equals("1")){//课程
                            BaseHttpRequest.getSysUserCourseSave(this, param, new CommonCallBack<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    dismissProgress();
                                    EventBus.getDefault().post(new ScheduleChangeEvent());
                                    finish();
                                }

                                @Override
                                public void onFailed(String errorMsg) {
                                    dismissProgress();
                                    ToastUtils.showLong(AddScheduleActivity.this, errorMsg);
                                }
                            });
                        }
                    }

                }else{
                    //删除日程

                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage("确认要删除该日程吗?")
                            .setCancelable(false)
                            .setPositiveButton("确认", (DialogInterface dialog1, int which) -> {
                                // The dialog is built with setCancelable(false), so only the two
                                // buttons close it.
                                dialog1.dismiss();

                                showProgress();
                                // Delete is only reachable when not adding, so pageId is set and
                                // pageType came from the intent. The type is taken from pageType,
                                // not from mType.
                                if(this.pageType.equals("0")){
                                    //日程
                                    BaseHttpRequest.getSysUserScheduleDeleteById(this, this.pageId, new CommonCallBack<Object>() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            dismissProgress();
                                            EventBus.getDefault().post(new ScheduleChangeEvent());
                                            finish();
                                        }

                                        @Override
                                        public void onFailed(String errorMsg) {
                                            // On failure the screen stays open in read-only mode,
                                            // so the user can try deleting again.
                                            dismissProgress();
                                            ToastUtils.showLong(AddScheduleActivity.this, errorMsg);
                                        }
                                    });
                                }else if(this.pageType.equals("1")){
                                    //课程
                                    BaseHttpRequest.getSysUserCourseDeleteById(this, this.pageId, new CommonCallBack<Object>() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            dismissProgress();
                                            EventBus.getDefault().post(new ScheduleChangeEvent());
                                            finish();
                                        }

                                        @Override
                                        public void onFailed(String errorMsg) {
                                            dismissProgress();
                                            ToastUtils.showLong(AddScheduleActivity.this, errorMsg);
                                        }
                                    });
                                }
                            })
                        .setNegativeButton("取消", null)
                        .create();

                    dialog.show();
                }
            }
        }
    }

    /**
     * @Description java利用SimpleDateFormat 比较两个时间大小
     * @param beginTime 开始时间字符串 满足yyyy-MM-dd HH:mm:ss格式
     * @param endTime 结束时间字符串 格式跟开始时间字符串格式类似
     * @return 如果开始时间大于结束时间返回 1 如果开始时间小于结束时间返回 -1 如果开始时间等于结束时间返回 0 报错返回-1
     */
    public int compareTime(String beginTime, String endTime) {
        // A new formatter is built on each call, since SimpleDateFormat keeps parse state and is
        // not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date begin = sdf.parse(beginTime);
            Date end = sdf.parse(endTime);
            // Compares epoch milliseconds. Because the pattern includes seconds, two times that
            // differ only in seconds still compare as unequal.
            if (begin.getTime() > end.getTime()) {//如果开始时间大于结束时间
                return 1;
            } else if (begin.getTime() < end.getTime()) {//如果开始时间小于结束时间
                return -1;
            } else {//如果开始时间等于结束时间
                return 0;
            }
        } catch (Exception e) {
            return -1;//报错返回-1
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view id bound by @BindView and listed in @OnClick in this class.
        return R.layout.activity_add_schedule;
    }


    @OnClick({R.id.iv_share})
    public void onClick() {
        // Each tap flips between read-only and editing for an existing item. Leaving edit mode
        // does not undo changes typed into the fields.
        isEditMode = !isEditMode;
        refreshEditView();
    }

    private void refreshEditView() {
        if (canEdit()) {
            // The type row arrow is hidden for existing items because the type picker only works
            // while adding.
            if(!isAdd){
                ivCourse.setVisibility(View.GONE);
            }else {
                ivCourse.setVisibility(View.VISIBLE);
            }
            // In add mode onCreate replaces this title afterwards, so "编辑日程" remains only when an
            // existing item enters edit mode.
            tvTitle.setText("编辑日程");
            ivStartTime.setVisibility(View.VISIBLE);
            ivEndTime.setVisibility(View.VISIBLE);
            ivRemind.setVisibility(View.VISIBLE);
            etRemark.setEnabled(true);
            etAddress.setEnabled(true);
            etTitle.setEnabled(true);
            btnSave.setText("保存");
            btnSave.setTextColor(Color.WHITE);
            btnSave.setBackgroundResource(R.drawable.button_blue);
            toolbarMenuButton.setImageDrawable(getResources().getDrawable(R.drawable.me_bianji));
        } else {                              //设置点击后不能编辑
            tvTitle.setText("日程详情");
            ivCourse.setVisibility(View.GONE);                              //gone 隐藏了并且不占据相应的空间位置。
            ivStartTime.setVisibility(View.GONE);
            ivEndTime.setVisibility(View.GONE);
            ivRemind.setVisibility(View.GONE);
            etRemark.setEnabled(false);
            etAddress.setEnabled(false);
            etTitle.setEnabled(false);
            btnSave.setText("删除");
            // Read-only mode turns the bottom button into delete, with red text and outline.
            // onClick takes the delete branch for the same canEdit result.
            btnSave.setTextColor(Color.parseColor("#db1f4b"));
            btnSave.setBackgroundResource(R.drawable.button_stroke_red);
            toolbarMenuButton.setImageDrawable(getResources().getDrawable(R.drawable.me_ri_bianji));
        }
    }

    private boolean canEdit() {
        // The single gate for editing. A new item is always editable; an existing one only after
        // the toolbar toggle has switched it on.
        return isAdd || isEditMode;
    }
}
