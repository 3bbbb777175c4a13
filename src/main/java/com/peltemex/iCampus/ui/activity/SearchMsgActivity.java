/*
 * Runs a keyword search over message content for one client and message type, both read from the
 * launching intent, and keeps typed terms in user preferences under "SearchHomeMsgHistory".
 * onCreate turns that history into tags above the list, sets up the result list and prepares the
 * empty and error views, and leaves the result area hidden. A search press appends the term to the
 * stored history and calls getData. getData requests the first page of up to 100 items and either
 * fills the adapter or hands off to showHttpResult. The clear icon asks for confirmation before
 * removing the stored history.
 */
package com.peltemex.iCampus.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.MessageContentPageBean;
import com.peltemex.iCampus.bean.MsgContentBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.FlowTagAdapter;
import com.peltemex.iCampus.ui.adapter.LinearDecoration;
import com.peltemex.iCampus.ui.adapter.MessageContentAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.cache.UserSPUtils;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SearchMsgActivity extends BaseActivity {

    @BindView(R.id.search_h_view)
    FrameLayout searchHview;

    @BindView(R.id.sv_message)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    @BindView(R.id.et_password2)
    EditText searchTextViewF;
    /**
     * Public alias assigned in onCreate; it refers to the same bound EditText, not a separate
     * view.
     */
    public EditText searchTextViewFNew;

    private FlowTagAdapter flowTagAdapter;
    private TagFlowLayout tagFlowLayout;
    private MessageContentAdapter messageAdapter;
    private View emptyView;
    private View errorView;
    /**
     * Both ids come from String.valueOf on the intent extras, so a missing extra becomes the text
     * "null" and is sent that way in the request.
     */
    private String mClientIdStr;
    private String MsgContentTypeStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_home_esg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focuses the search box and asks for the keyboard; it reads searchTextViewF, so it needs
        // the view already bound when it runs.
        this.showSoftInputFromWindow(SearchMsgActivity.this, searchTextViewF);
        searchTextViewFNew = searchTextViewF;

        mClientIdStr = String.valueOf(getIntent().getSerializableExtra("MsgmClientId"));
        MsgContentTypeStr = String.valueOf(getIntent().getSerializableExtra("MsgContentType"));

        // search history tags
        String msgList = UserSPUtils.getSp().get("SearchHomeMsgHistory","");

        // History is one comma-joined string; splitting and skipping empty pieces undoes the
        // doubled commas written by onClick, e.g. "a,,b" gives the tags a and b.
        ArrayList<String> msgArr=new ArrayList<>();
        if (msgList.length()>0){
            String strs[] = msgList.split(",");
            for(int i=0;i<strs.length;i++){
                if(strs[i].length()>0){
                    msgArr.add(strs[i]);
                }
            }
            // The tag area is shown whenever the stored string is non-empty, even if it held only
            // commas and msgArr ends up empty.
            searchHview.setVisibility(View.VISIBLE);
            tagFlowLayout = findViewById(R.id.flow);
            flowTagAdapter = new FlowTagAdapter(SearchMsgActivity.this,msgArr);
            flowTagAdapter.pageType = 4;
            tagFlowLayout.setAdapter(flowTagAdapter);
        }else{
            // INVISIBLE rather than GONE keeps the tag area's space in the layout.
            searchHview.setVisibility(View.INVISIBLE);
        }

        // The adapter is created here before the empty and error views; the result list stays GONE
        // until getData shows it.
        initRecyclerView();
        initEmptyView();
        mSmartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Handles both the search button and the clear-history icon; the binding class routes both
     * clicks here.
     */
    @OnClick({R.id.search_button, R.id.imageView_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                // Search press
                if (!(searchTextViewF.getText().length()>0))
                    return;

                // Reached only with a non-empty term. The new term gets a leading comma, so saved
                // "a" plus ",b" joins to "a,,b" and a first search saves ",b"; the reader skips
                // the empty piece either way. Repeated terms are kept as separate entries, and a
                // term containing a comma later shows as several tags.
                String msgList = UserSPUtils.getSp().get("SearchHomeMsgHistory","");
                ArrayList<String> msgArr=new ArrayList<>();
                if (msgList.length()>0){
                    String strs[] = msgList.split(",");
                    for(int i=0;i<strs.length;i++){
                        if(strs[i].length()>0){
                            msgArr.add(strs[i]);
                        }
                    }
                    msgArr.add(","+String.valueOf(searchTextViewF.getText()));
                    UserSPUtils.getSp().put("SearchHomeMsgHistory",List2String(msgArr,","));
                }else{
                    // the first
                    msgArr.add(","+String.valueOf(searchTextViewF.getText()));
                    UserSPUtils.getSp().put("SearchHomeMsgHistory",List2String(msgArr,","));
                }

                getData();
                break;
            case R.id.imageView_delete:
                // Delete press
                CommonDialog comdialog = new CommonDialog(this);
                comdialog.hideTitle();
                // The prompt asks whether to clear the search history.
                comdialog.setMessage("是否要清空历史搜索?");
                comdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        comdialog.dismiss();
                    }
                });
                // The left button only closes the dialog; the right button deletes the stored
                // history key and hides the tag area; the third callback has an empty body.
                comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
                    @Override
                    public void leftClick() {
                        comdialog.dismiss();
                    }
                    @Override
                    public void rightClick() {
                        UserSPUtils.getSp().remove("SearchHomeMsgHistory");
                        searchHview.setVisibility(View.INVISIBLE);
                        comdialog.dismiss();
                    }
                    @Override
                    public void onForgetPwdClick() {
                    }
                });
                comdialog.show();
                break;
        }
    }

    /**
     * Sets up a vertical list with item dividers and an empty adapter that getData later fills.
     */
    private void initRecyclerView() {
        messageAdapter = new MessageContentAdapter(new ArrayList<>());
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.addItemDecoration(new LinearDecoration());
        rvMessage.setAdapter(messageAdapter);

        // Opens the tapped message's mobile URL. The source client id falls back from the item's
        // source client id to its client id, and to "AndroidAPP" when both are null or empty.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgContentBean item = (MsgContentBean) adapter.getItem(position);
            String sourceClientStr = "AndroidAPP";
            if (!TextUtils.isEmpty(item.getSourceClientId())) {
                sourceClientStr = item.getSourceClientId();
            } else if (!TextUtils.isEmpty(item.getClientId())) {
                sourceClientStr = item.getClientId();
            }
            ActivityUtil.pushNativePage(this,item.getInfoMobileUrl(), item.getClientName(), sourceClientStr, true,true);
        });
    }

    /**
     * Sends one request for page 1 with up to 100 items and never asks for later pages. Offline, a
     * toast is shown and the result area's visibility and contents stay as they were.
     */
    public void getData() {

        //check http
        boolean isConnected = AppUtil.isNetworkConnected(SearchMsgActivity.this);
        if (!isConnected) {
            ToastUtils.showLong(SearchMsgActivity.this,"网络未连接，请检查网络");
            return;
        }
        // Shown before the request so that the empty or error view set later is visible too.
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        JsonObject js = new JsonObject();
        js.addProperty("clientId", mClientIdStr);
        js.addProperty("type", MsgContentTypeStr);
        // Concatenating with "" turns the Editable into a String.
        js.addProperty("searchName",""+searchTextViewF.getText());
        js.addProperty("pageNo", 1);
        js.addProperty("pageSize", 100);

        BaseHttpRequest.getMessageContentList(this, js, new CommonCallBack<MessageContentPageBean>() {
            @Override
            public void onSuccess(MessageContentPageBean response) {
                // finishRefresh runs on both paths so any running refresh indicator stops.
                mSmartRefreshLayout.finishRefresh();
                // A null response or a list with zero items is shown as the empty view.
                if (response != null && response.getList().size() > 0) {
                    messageAdapter.setNewData(response.getList());
                } else {
                    showHttpResult(false, true);
                }
            }

            @Override
            public void onFailed(String message) {
                mSmartRefreshLayout.finishRefresh();
                showHttpResult(true, false);
            }
        });
    }

    /**
     * Inflated once with the list's parent for layout params but not attached; showHttpResult
     * hands them to the adapter.
     */
    private void initEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvMessage.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rvMessage.getParent(), false);
    }

    /**
     * isError wins when both flags are true; with both false nothing changes. Data is set to null
     * so the adapter has no rows and shows the chosen view. Returns early if called before
     * initRecyclerView.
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

    /**
     * Puts the separator only between items, e.g. ["a", ",b"] with "," gives "a,,b"; null or empty
     * input gives "". Items are appended as is, so commas inside them stay.
     */
    public static String List2String(ArrayList<String> tList, String separator){
        if(tList == null || tList.size() == 0){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size =  tList.size();
        for(int i=0; i<size; i++){
            sb.append(tList.get(i));
            if(i<size -1){
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Makes the box focusable in touch mode, requests focus and sets the window to always show the
     * soft keyboard when it gets input focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
