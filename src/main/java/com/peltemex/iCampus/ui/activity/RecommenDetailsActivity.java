/*
 * Shows one recommendation's detail page: the author's avatar and name, an image banner, HTML
 * content in a web view, and like and favorite counts with toggle buttons. onCreate reads the
 * recommendId extra and calls getRecommendDetail, whose success callback stores the response in
 * mainData and redraws every view from it. A like or favorite tap sends a save or cancel request,
 * chosen by the current flag in mainData, and on success refetches the detail so counts and icons
 * come back from the server. The buttonIsTap flag is cleared before each toggle request and set
 * again when a response arrives, so a second tap cannot start another request while one is
 * pending.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.BannerBean;
import com.peltemex.iCampus.bean.HomeRecommendsDetailBean;
import com.peltemex.iCampus.bean.RecommendPrasieBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.adapter.BannerHomeAdapter;
import com.peltemex.iCampus.utils.DensityUtils;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.widget.dialog.MyImageDialog;
import com.peltemex.iCampus.widget.dswebview.DWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RecommenDetailsActivity extends BaseActivity implements OnBannerListener, DWebView.OnDsLoadUrl {

    @BindView(R.id.user_info_head_pic)
    ImageView headImageView;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.web_view_content)
    DWebView tvContentWebView;
    @BindView(R.id.like_num_title)
    TextView likeNumTitle;
    @BindView(R.id.follew_num)
    TextView followNum;
    /**
     * Holds the list last handed to initBanner, either the server's rotation images or the single
     * local fallback.
     */
    private List<BannerBean> mBannerBeans;

    private String recommendIdStr;

    /**
     * True when taps may start a request. It is false from the start of a like or favorite request
     * until that request fails, or until the detail refetched after it answers.
     */
    private  boolean buttonIsTap ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is kept as text and reused by every later request. If the extra is missing,
        // String.valueOf turns null into the text "null", and that text is sent as the id.
        recommendIdStr = String.valueOf(getIntent().getSerializableExtra("recommendId"));
        buttonIsTap = true;
        getRecommendDetail(recommendIdStr);
    }

    @Override
    public String onLoadUrl(String url) {
        // Parses the URL and rebuilds it unchanged, so every URL passes through as is and nothing
        // is intercepted here.
        return Uri.parse(url).buildUpon().toString();//加载或拦截url
    }

    /**
     * Stays null until the first successful load. onClick checks it before reading the praise or
     * favorite flags.
     */
    HomeRecommendsDetailBean mainData;
    private void getRecommendDetail(String recommendId) {
        showProgress();
        BaseHttpRequest.getRecommendDetail(RecommenDetailsActivity.this,recommendId, new CommonCallBack<HomeRecommendsDetailBean>() {
            @Override
            public void onSuccess(HomeRecommendsDetailBean mainData) {
                dismissProgress();
                buttonIsTap = true;
                // The callback parameter shadows this field, so the activity's copy has to be
                // assigned explicitly for onClick to see the newest state.
                RecommenDetailsActivity.this.mainData = mainData;

                String userCover = mainData.getUserCover();
                // Only a non-empty cover id is turned into a full image URL; an empty value goes
                // to Glide unchanged.
                if(!TextUtils.isEmpty(mainData.getUserCover())){
                    userCover = PathUtils.getImageIdSplicingUrl(mainData.getUserCover());
                }
                setImage(userCover,headImageView);

                userNameText.setText(mainData.getUserName());
                // Each rotation URL becomes one banner entry that uses the same URL as both image
                // and link. With no URLs, a single local banner1 image is shown instead, so the
                // banner always gets at least one item.
                if(mainData != null && mainData.getRotationImageUrls().size() > 0){
                    List<BannerBean> bannerList = new ArrayList<>();
                    for (String imageUrl:mainData.getRotationImageUrls()) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setImageUrl(imageUrl);
                        bannerBean.setUrl(imageUrl);
                        bannerList.add(bannerBean);
                    }
                    initBanner(bannerList);
                }else{
                    List<BannerBean> bannerList = new ArrayList<>();
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImageUrlRes(R.mipmap.banner1);
                    bannerList.add(bannerBean);
                    initBanner(bannerList);
                }

                //图片大小适应屏幕
                 String contentHtml = mainData.getContent().replace("<img","<img height=\"250px\"; width=\"100%\"");
                //加载html文本
                tvContentWebView.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);
                // JavaScript, the web view client, the layout mode, the zoom settings and the
                // imagelistner bridge are set again on every successful load, including each
                // refetch after a like or favorite.
                tvContentWebView.getSettings().setJavaScriptEnabled(true);
                tvContentWebView.setWebViewClient(new MyWebViewClient());
                tvContentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                //设置是否支持页面放大(双击和双指缩放)
                tvContentWebView.getSettings().setSupportZoom(false);
                //禁用内置缩放控件
                tvContentWebView.getSettings().setBuiltInZoomControls(false);
                // Script in the page can call imagelistner.openImage(url), which reaches
                // JavascriptInterface.openImage below.
                tvContentWebView.addJavascriptInterface(new JavascriptInterface(getApplicationContext()), "imagelistner");


                // The counts are turned into text by string concatenation before they are shown.
                followNum.setText(mainData.getFavoriteCount()+"");
                likeNumTitle.setText(mainData.getPraiseCount()+"");

                // The icon is drawn above the count text, because the second slot of
                // setCompoundDrawablesWithIntrinsicBounds is the top drawable. Its filled or empty
                // version follows isPraise, and the favorite icon below follows isFavorite.
                if(mainData.isPraise()){
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_dz_yes);
                    likeNumTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }else{
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_dz);
                    likeNumTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }

                if(mainData.isFavorite()){
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_sc_yes);
                    followNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }else{
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_details_sc_no);
                    followNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed load re-enables taps and leaves the views showing whatever they showed
                // before.
                buttonIsTap = true;
                dismissProgress();
            }
        });

    }

    /**
     * Loads the avatar cropped to a circle, with the default header image as placeholder and on
     * error. Disk and memory caching are both off, so every call fetches the image again.
     */
    private void setImage(String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.me_default_header)
                        .error(R.mipmap.me_default_header)
                        .priority(Priority.HIGH).circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(imageView);
    }

    /**
     * 初始化广告
     */
    private void initBanner(List<BannerBean> mBannerBeans) {
        // Builds a new adapter on every call, so each refetch replaces the banner contents.
        // Indicator sizes are given in dp and converted to pixels: 4 wide normally, 11 when
        // selected, 4 high, 3 apart, radius 2.
        this.mBannerBeans = mBannerBeans;
        BannerHomeAdapter bannerHomeAdapter = new BannerHomeAdapter(mBannerBeans,RecommenDetailsActivity.this);
        bannerHomeAdapter.setOnBannerListener(this);
        bannerHome.setAdapter(bannerHomeAdapter);
        bannerHome.setIntercept(false);
        bannerHome.setIndicator(new RectangleIndicator(this));
        bannerHome.setIndicatorNormalWidth(DensityUtils.dip2px(this, 4f));
        bannerHome.setIndicatorSelectedWidth(DensityUtils.dip2px(this, 11f));
        bannerHome.setIndicatorHeight(DensityUtils.dip2px(this, 4f));
        bannerHome.setIndicatorSpace(DensityUtils.dip2px(this, 3f));
        bannerHome.setIndicatorSelectedColor(getResources().getColor(R.color.white));
        bannerHome.setIndicatorNormalColor(getResources().getColor(R.color.c_999));
        bannerHome.setIndicatorRadius(DensityUtils.dip2px(this, 2f));
        bannerHome.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        // The only nonzero margin is at the bottom, 10dp, which lifts the centered indicator off
        // the banner's lower edge.
        bannerHome.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, DensityUtils.dip2px(this, 10f)));
    }

    /**
     * Banner taps are received but do nothing.
     */
    @Override
    public void OnBannerClick(Object data, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommen_details;
    }

    @OnClick({R.id.black_button,R.id.follew_num,R.id.like_num_title})
    public void onClick(View view) {
        // While a request is pending, every button only shows the 加载中 toast, the back button
        // included. Before the first detail arrives, only back is allowed. For example, tapping
        // like with mainData null shows the toast, and tapping back then finishes the activity.
        if(!buttonIsTap || (mainData == null && view.getId() != R.id.black_button)){
            ToastUtils.showLong(this,"加载中");
            return;
        }
        switch (view.getId()){
            case R.id.black_button://返回
                finish();
                break;
            case R.id.follew_num://收藏
                // Cancelling a favorite sends a list holding just this id, while saving a favorite
                // sends the single id.
                if(mainData.isFavorite()){
                    ArrayList<String> recommendIdList = new ArrayList<>();
                    recommendIdList.add(recommendIdStr);
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busRecommendFavoriteCancelCollect(this,recommendIdList, new CommonCallBack<RecommendPrasieBean>() {
                        @Override
                        public void onSuccess(RecommendPrasieBean praiseBean) {
                            dismissProgress();
                            // On success the page refetches instead of flipping the flag locally,
                            // and buttonIsTap stays false until the refetch answers.
                            getRecommendDetail(recommendIdStr);
                        }

                        @Override
                        public void onFailed(String msg) {
                            dismissProgress();
                            buttonIsTap = true;
                        }
                    });
                }else{
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busRecommendFavoriteSave(this,recommendIdStr, new CommonCallBack<RecommendPrasieBean>() {
                        @Override
                        public void onSuccess(RecommendPrasieBean prasieBean) {
                            dismissProgress();
                            getRecommendDetail(recommendIdStr );
                        }

                        @Override
                        public void onFailed(String msg) {
                            dismissProgress();
                            buttonIsTap = true;
                        }
                    });
                }
                break;
            case R.id.like_num_title://点赞
                // Liking follows the same pattern as favorites: the current isPraise value picks
                // cancel or save, and success refetches the detail.
                if(mainData.isPraise()){
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busRecommendPrasieCancelPrasie(this, recommendIdStr, new CommonCallBack<String>() {
                        @Override
                        public void onSuccess(String praiseBean) {
                            dismissProgress();
                            getRecommendDetail(recommendIdStr);
                        }

                        @Override
                        public void onFailed(String msg) {
                            dismissProgress();
                            buttonIsTap = true;
                        }
                    });
                }else{
                    buttonIsTap = false;
                    showProgress();
                    BaseHttpRequest.busRecommendPrasieSave(this, recommendIdStr, new CommonCallBack<RecommendPrasieBean>() {
                        @Override
                        public void onSuccess(RecommendPrasieBean praiseBean) {
                            dismissProgress();
                            getRecommendDetail(recommendIdStr);
                        }

                        @Override
                        public void onFailed(String msg) {
                            dismissProgress();
                            buttonIsTap = true;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * JavaScript bridge object registered on the web view as imagelistner. The context it holds is
     * the application context passed in at registration.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Only methods with this annotation can be called from page script. Bridge calls may
         * arrive off the main thread, so the dialog is posted through runOnUiThread.
         */
        @android.webkit.JavascriptInterface
        public void openImage(final String img) {
            Log.e("测试",img);

            runOnUiThread(new Runnable() {
                public void run() {

                    new MyImageDialog(RecommenDetailsActivity.this,R.style.MyDialog,0,-100,img).show();
                }
            });



        }

    }
}
