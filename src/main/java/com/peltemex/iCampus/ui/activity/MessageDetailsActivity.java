/*
 * Displays a single notice. onCreate reads the message id and sets up an attachment list, then
 * getBusNoticeDetail fetches the detail and fills the screen. An external notice loads its link in
 * the DWebView; otherwise the HTML content is rendered under a title and header. mainData holds
 * the last loaded detail, and buttonIsTap gates the like and favorite clicks. Each toggle request
 * sets it false, and on success the detail is fetched again so counts and icons come from the
 * server. The flag turns true again when a fetch finishes or any request fails. Page scripts can
 * call openImage to show an image in a dialog.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.NoticeDetailBean;
import com.peltemex.iCampus.bean.NoticeDetailFilesBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.MessageFilesListAdapter;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.widget.dialog.MyImageDialog;
import com.peltemex.iCampus.widget.dswebview.DWebView;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;

public class MessageDetailsActivity extends BaseActivity implements DWebView.OnDsLoadUrl {

    @BindView(R.id.toolbar_title)
    TextView navTitle;

    @BindView(R.id.type_title)
    TextView typeNameTtile;

    @BindView(R.id.time_title)
    TextView timeTitle;

    @BindView(R.id.web_view_content)
    DWebView tvContentWebView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.top_info_bg_view)
    LinearLayout topInfoBgView;

    @BindView(R.id.tvReadCount)
    TextView tvReadCount;

    @BindView(R.id.follew_num)
    TextView followNum;

    @BindView(R.id.like_num_title)
    TextView likeNumTitle;

    @BindView(R.id.rlList)
    RecyclerView filesLiset;

    /**
     * Starts empty and receives mainData's file list after each successful load.
     */
    private MessageFilesListAdapter filesLisetAdapter;

    private boolean buttonIsTap;
    private String messageIdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navTitle.setText("资讯正文");
        buttonIsTap = true;
        // A missing extra becomes the string "null", and that string is then sent as the notice
        // id.
        messageIdStr = String.valueOf(getIntent().getSerializableExtra("messageId"));
        filesLisetAdapter = new MessageFilesListAdapter(new ArrayList<NoticeDetailFilesBean>());
        filesLiset.setLayoutManager(new LinearLayoutManager(this));
        filesLiset.setAdapter(filesLisetAdapter);
        filesLisetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mainData.getFiles(), the same list passed to the adapter by
                // setNewData, so clicks line up only while the adapter shows exactly that list.
                // The file URL goes out as an ACTION_VIEW intent, which leaves the download to
                // whatever app handles that URL.
                NoticeDetailFilesBean tempFilesBean = mainData.getFiles().get(position);

                Intent intent= new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(tempFilesBean.getUrl()));
                startActivity(intent);
                ToastUtils.showLong(MessageDetailsActivity.this, "打开浏览器下载");
            }
        });
        // Registers this activity as the DWebView's URL hook, implemented by onLoadUrl below.
        tvContentWebView.setOnLoadUrl(this);
        getBusNoticeDetail();
    }

    @Override
    public String onLoadUrl(String url) {

        return Uri.parse(url).buildUpon().toString();
    }

    private void getBusNoticeDetail() {
        // Both callbacks dismiss this progress indicator.
        showProgress();
        BaseHttpRequest.getBusNoticeDetail(this, messageIdStr, new CommonCallBack<NoticeDetailBean>() {
            @Override
            public void onSuccess(NoticeDetailBean mainData) {
                dismissProgress();
                buttonIsTap = true;
                // Stored first, so the click handlers and the file-list handler read the freshly
                // loaded copy.
                MessageDetailsActivity.this.mainData = mainData;

                if (mainData.getExternal()) { //外部跳转
                    tvTitle.setVisibility(View.GONE);
                    topInfoBgView.setVisibility(View.GONE);
                    tvContentWebView.loadUrl(mainData.getExternalLinks());
                } else { //内部跳转
                    tvTitle.setVisibility(View.VISIBLE);
                    topInfoBgView.setVisibility(View.VISIBLE);
                    tvTitle.setText(mainData.getTitle());
                    typeNameTtile.setText(mainData.getNoticeTypeName());
                    timeTitle.setText(mainData.getUpdateDate());
                    // Inserts fixed size attributes straight after every "<img". For example, <img
                    // src=x> becomes <img height="250px"; width="100%" src=x>, so inline images
                    // are drawn at full column width.
                    String contentString = mainData.getContent().replace("<img","<img height=\"250px\"; width=\"100%\"");
                    // With a null base URL and a null history URL, the content is rendered as a
                    // standalone UTF-8 HTML page.
                    tvContentWebView.loadDataWithBaseURL(null, contentString, "text/html", "utf-8", null);
                }
                // These settings, the client and the script bridge are applied on every successful
                // load, including the reloads triggered by like and favorite toggles.
                tvContentWebView.getSettings().setJavaScriptEnabled(true);
                tvContentWebView.setWebViewClient(new MyWebViewClient());
                tvContentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                tvContentWebView.getSettings().setSupportZoom(false);
                tvContentWebView.getSettings().setBuiltInZoomControls(false);
                // Page scripts reach openImage under the name imagelistner.
                tvContentWebView.addJavascriptInterface(new MessageDetailsActivity.JavascriptInterface(getApplicationContext()), "imagelistner");

                tvReadCount.setText("阅读 " + mainData.getRecordCount());

                // Appending "" passes a String. TextView.setText(int) would treat a bare int count
                // as a string resource id.
                likeNumTitle.setText(mainData.getPraiseCount() + "");
                followNum.setText(mainData.getFavoriteCount() + "");

                // Each icon shows the current state: a like icon and a filled one when isPraise is
                // true, and likewise for favorites. Every icon is drawn above its count text.
                Drawable drawable = null;
                if (mainData.isPraise()) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_dz_yes);
                    likeNumTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_dz);
                    likeNumTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }

                if (mainData.isFavorite()) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_sc_yes);
                    followNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_sc_no);
                    followNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }

                // Replaces the attachment list with the files from this load.
                filesLisetAdapter.setNewData(mainData.getFiles());
            }

            @Override
            public void onFailed(String msg) {
                // A failed fetch keeps the previous mainData; if the very first fetch fails,
                // mainData stays null and taps only show the toast.
                buttonIsTap = true;
                dismissProgress();
            }
        });

    }

    /**
     * Null until the first successful fetch, then replaced on every reload.
     */
    NoticeDetailBean mainData;

    /**
     * Each branch sends the request opposite to what mainData shows; for example, isPraise true
     * calls busNoticePraiseCancelPraise. buttonIsTap is set false before the request goes out, so
     * another tap while it is pending is refused.
     */
    @OnClick({R.id.like_num_title, R.id.follew_num})
    public void onClick (View view) {
        // Details not loaded yet (or loading failed): nothing to toggle
        if (!buttonIsTap || mainData == null) {
            ToastUtils.showLong(this, "加载中");
            return;
        }
        switch (view.getId()) {
            case R.id.like_num_title:
                if (mainData.isPraise()) { //已经点赞 - -取消点赞
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busNoticePraiseCancelPraise(this, messageIdStr, new CommonCallBack<Object>() {
                        @Override
                        public void onSuccess(Object mainData) {
                            dismissProgress();
                            // After a successful toggle the detail is fetched again rather than
                            // adjusting counts locally, and buttonIsTap stays false until that
                            // fetch completes.
                            getBusNoticeDetail();
                        }

                        @Override
                        public void onFailed(String msg) {
                            dismissProgress();
                            buttonIsTap = true;
                        }
                    });
                } else {
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busNoticePraiseSave(this, messageIdStr, new CommonCallBack<Object>() {
                        @Override
                        public void onSuccess(Object mainData) {
                            dismissProgress();
                            getBusNoticeDetail();
                        }

                        @Override
                        public void onFailed(String msg) {
                            buttonIsTap = true;
                            dismissProgress();
                        }
                    });
                }
                break;

            case R.id.follew_num:
                if (mainData.isFavorite()) {
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busNoticeFavoriteCancelFavorite(this, messageIdStr, new CommonCallBack<Object>() {
                        @Override
                        public void onSuccess(Object mainData) {
                            dismissProgress();
                            getBusNoticeDetail();
                        }

                        @Override
                        public void onFailed(String msg) {
                            buttonIsTap = true;
                            dismissProgress();
                        }
                    });
                } else {
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busNoticeFavoriteSave(this, messageIdStr, new CommonCallBack<Object>() {
                        @Override
                        public void onSuccess(Object mainData) {
                            dismissProgress();
                            getBusNoticeDetail();
                        }

                        @Override
                        public void onFailed(String msg) {
                            buttonIsTap = true;
                            dismissProgress();
                        }
                    });
                }
                break;

            // Only the two bound ids reach onClick, so any other id does nothing.
            default:
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            //在这里面进行逻辑处理
            Log.e("测试", img);
            // Bridge calls arrive off the main thread, so the dialog is posted to the UI thread
            // before it is shown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Shows the image string exactly as the page script passed it.
                    new MyImageDialog(MessageDetailsActivity.this, R.style.MyDialog, 0,
                            -100, img).show();
                }
            });
        }
    }
}
