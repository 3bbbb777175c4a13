/*
 * Builds the profile page, which shows the avatar, name, company, department and a role badge when
 * a user is logged in, and otherwise shows a default avatar and a login prompt. Each time the page
 * resumes it fetches the user from the server, stores the user through UserManager and reloads the
 * avatar. Changing the avatar runs as a chain of callbacks: camera permission, camera, Luban
 * compression, file upload, then updateBusinessKey. A progress dialog opens when compression
 * starts, and each failure or the final success closes it. onClick sends menu taps to other
 * screens, and most of them do nothing for visitors.
 */
package com.peltemex.iCampus.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseFragment;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.AboutUsActivity;
import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;
import com.peltemex.iCampus.ui.activity.MyCertificateActivity;
import com.peltemex.iCampus.ui.activity.MyCollectActivity;
import com.peltemex.iCampus.ui.activity.MyScheduleActivity;
import com.peltemex.iCampus.ui.activity.PermissionActivity;
import com.peltemex.iCampus.ui.activity.SafetyCenterActivity;
import com.peltemex.iCampus.ui.activity.SettingActivity;
import com.peltemex.iCampus.ui.activity.UserInfoActivity;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.CacheDataUtils;
import com.peltemex.iCampus.utils.DensityUtils;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.glidezb.GlideCircleTransform2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MeFragment extends BaseFragment {


    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mine_info)
    TextView tvMineInfo;
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;

    public MeFragment() {
    }

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        // The event flag is set here, before the layout id is returned. afterLogin is the only
        // @Subscribe method in this class.
        setRegisterEvent(true);
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The views are filled on first lazy init rather than in initView. The avatar is refreshed
        // again in onResume.
        initLoginView();
    }

    /**
     * Fills the header from the user cached in UserManager, with no network call. Which of the two
     * view groups is visible depends only on isLogin.
     */
    private void initLoginView() {
        if (UserManager.getInstance().isLogin()) {
            UserInfoModle user = UserManager.getInstance().getUserInfo();

            // A stored value that is not empty is an image id, and PathUtils turns it into a
            // loadable URL. An empty or null value is passed to Glide unchanged, so the default
            // header is shown.
            String originImageUrl = user.getImageUrl();
            final String imageUrl;
            if (!TextUtils.isEmpty(user.getImageUrl())) {
                imageUrl = PathUtils.getImageIdSplicingUrl(user.getImageUrl());
            } else {
                imageUrl = originImageUrl;
            }
            // Disk and memory caching are both turned off. A new avatar uploaded under the same
            // URL is then fetched again instead of being served from cache.
            Glide.with(mContext).load(imageUrl)
                    .apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.me_default_header).error(R.mipmap.me_default_header).priority(Priority.HIGH).circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivHeader);

            tvMineInfo.setVisibility(View.GONE);
            llUserInfo.setVisibility(View.VISIBLE);
            ivRole.setVisibility(View.VISIBLE);

            // The cast requires ivRole's parent to be a RelativeLayout. Each role sets its own
            // badge image and width in dp: type 1 gets 78, type 2 gets 61 and type 3 gets 90. Any
            // other type leaves the badge image and width as they were.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRole.getLayoutParams();
            switch (user.getUserType()) {
                case 1:
                    ivRole.setImageResource(R.mipmap.me_teacher);
                    layoutParams.width = DensityUtils.dip2px(getActivity(), 78);
                    break;
                case 2:
                    ivRole.setImageResource(R.mipmap.me_student);
                    layoutParams.width = DensityUtils.dip2px(getActivity(), 61);
                    break;
                case 3:
                    ivRole.setImageResource(R.mipmap.me_outside);
                    layoutParams.width = DensityUtils.dip2px(getActivity(), 90);
                    break;
            }
            tvName.setText(user.getName());
            tvCompanyName.setText(user.getCompanyName());
            tvDeptName.setText(user.getDeptName());
        } else {
            // For a logged-out user, the bundled default header is drawn with a white circular
            // border of width 3. Normal caching is used here because the image never changes.
            Glide.with(mContext).load(R.mipmap.me_default_header)
                    .apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.me_default_header).priority(Priority.HIGH).transform(new GlideCircleTransform2(3, getResources().getColor(R.color.white))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(false)).into(ivHeader);

            tvMineInfo.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
            ivRole.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the camera once the CAMERA permission is granted and dismisses the caller's bottom
     * sheet first. The file provider authority must match the provider declared for the app, or
     * the camera cannot write its photo. If the permission is denied, PermissionActivity opens
     * with type 1 instead.
     */
    void requesetCameraPermission(BottomSheetDialog bottomSheetDialog) {
        AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                bottomSheetDialog.dismiss();
                EasyPhotos.createCamera((Activity) mContext, true).setFileProviderAuthority("com.peltemex.iCampus.fileprovider")
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // Only the first photo is used. An empty or cancelled result
                                // leaves the avatar unchanged.
                                if (photos != null && photos.size() > 0) {
                                    compressAndUpFile(photos.get(0).path);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                startActivity(new Intent(mContext, PermissionActivity.class).putExtra("type", 1));
            }
        }).start();
    }

    /**
     * Starts the upload chain from a local image path. An empty path shows a toast and returns
     * before the progress dialog opens, so there is nothing to dismiss.
     */
    void compressAndUpFile(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong(getActivity(), "图片文件获取失败，请重新拍照上传。");
            return;
        }
        showProgress();

        File file = new File(path);

        // ignoreBy(0) sets Luban's size threshold to 0 KB, so every photo is compressed, however
        // small.
        Luban.with(getActivity()).load(file).ignoreBy(0).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    updateFile(file, path);
                }
            }

            @Override
            public void onError(Throwable e) {
                MeFragment.this.dismissProgress();
            }
        }).launch();
    }

    /**
     * 文件上传
     *
     * @param file
     */
    private void updateFile(File file, final String localImgPath) {
        // The current time in milliseconds is sent as the upload's name. The server's reply is the
        // new image id, and an empty id counts as a failure, the same as onFailed.
        BaseHttpRequest.fileUpload(this, String.valueOf(System.currentTimeMillis()), file, new
                CommonCallBack<String>() {

                    @Override
                    public void onSuccess(String imageId) {
                        if (!TextUtils.isEmpty(imageId)) {
                            // Reads the employee id from the user cached in UserManager, so this
                            // step assumes a user is logged in. localImgPath is carried through so
                            // the header can show the new photo without downloading it.
                            updateBusinessKey(imageId, UserManager.getInstance().getUserInfo().getEmployeeId(), localImgPath);
                        } else {
                            if (mContext != null) {
                                ToastUtils.showLong(mContext, "更换失败");
                            }
                            dismissProgress();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (mContext != null) {
                            ToastUtils.showLong(mContext, "更换失败");
                        }
                        dismissProgress();
                    }
                });
    }

    /**
     * Links the uploaded image id to the employee. On success the local original photo goes into
     * the header with normal caching, and only after that is the progress dialog dismissed.
     */
    private void updateBusinessKey(String businessKey, String employeeId, final String localImgPath) {
        BaseHttpRequest.updateBusinessKey(this, businessKey, employeeId, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showLong(mContext, "更换成功");

                Glide.with((Activity) mContext).load(localImgPath).apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.me_default_header).priority(Priority.HIGH).circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false)).into(ivHeader);

                dismissProgress();
            }

            @Override
            public void onFailed(String errorMsg) {
                if (mContext != null) {
                    ToastUtils.showLong(mContext, "更换失败");
                }
                dismissProgress();
            }
        });

    }

    /**
     * 个人信息接口
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. On success it replaces the user stored in UserManager and reloads
        // only the avatar. The name, company and role views change only when initLoginView runs
        // again. A failure leaves the page as it was.
        BaseHttpRequest.getUserInfo(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle data) {
                UserManager.getInstance().login(data);

                String originImageUrl = data.getImageUrl();
                final String imageUrl;
                // Resolves the image id the same way initLoginView does, and also skips caching,
                // so a newly changed avatar appears.
                if (!TextUtils.isEmpty(data.getImageUrl())) {
                    imageUrl = PathUtils.getImageIdSplicingUrl(data.getImageUrl());
                } else {
                    imageUrl = originImageUrl;
                }
                Glide.with((Activity) mContext).load(imageUrl).apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.me_default_header).error(R.mipmap.me_default_header).priority(Priority.HIGH).circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivHeader);
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * One handler serves every tappable row. Visitors return early on every row except the header
     * background, the name and login prompt, and clear cache.
     */
    @OnClick({R.id.head_top_bg_view, R.id.tv_name, R.id.tv_mine_info, R.id.ll_anquanzhongxin, R.id.ll_my_wodezhengjian, R.id.ll_alter_pwd, R.id.ll_setting, R.id.ll_my_collect, R.id.ll_schedule, R.id.ll_clear_cache, R.id.ll_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_top_bg_view:
                ActivityUtil.startForwardActivity(getActivity(), UserInfoActivity.class);
                break;
            case R.id.ll_my_wodezhengjian:  //我的证件
                if (ZBConstants.isVisitor) {
                    return;
                }
                ActivityUtil.startForwardActivity(getActivity(), MyCertificateActivity.class);
                break;
            case R.id.ll_anquanzhongxin: //账户安全,
                if (ZBConstants.isVisitor) {
                    return;
                }
                ActivityUtil.startForwardActivity(getActivity(), SafetyCenterActivity.class);
                break;
            case R.id.ll_alter_pwd:  //通讯录
                if (ZBConstants.isVisitor) {
                    return;
                }
                // Opens the web page at ZBConstants.contacts, titled with the contacts label, even
                // though the view id says alter_pwd.
                ActivityUtil.pushWebViewActivity(getActivity(), "通讯录", ZBConstants.contacts, "", "", true, true);
                break;
            case R.id.ll_setting:  //设置
                if (ZBConstants.isVisitor) {
                    return;
                }
                ActivityUtil.startForwardActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_mine_info:
            case R.id.tv_name:
                // Tapping the name or the prompt opens the phone-number login only when no user is
                // logged in. For a logged-in user the tap does nothing.
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginPhoneNumberActivity.class));
                }
                break;
            case R.id.ll_my_collect:  //我的收藏
                if (ZBConstants.isVisitor) {
                    return;
                }
                ActivityUtil.startForwardActivity(getActivity(), MyCollectActivity.class);
                break;
            case R.id.ll_schedule:  //我的日程
                if (ZBConstants.isVisitor) {
                    return;
                }
                ActivityUtil.startForwardActivity(getActivity(), MyScheduleActivity.class);
                break;
            case R.id.ll_about:  //关于我们
                if (ZBConstants.isVisitor) {
                    return;
                }
                ActivityUtil.startForwardActivity(getActivity(), AboutUsActivity.class);
                break;
            case R.id.ll_clear_cache:  //清理缓存
                // Clears the app's caches through CacheDataUtils and confirms with a toast.
                // Visitors may do this too.
                CacheDataUtils.clearAllCache(getActivity());
                ToastUtils.showLong(getActivity(), "清理完成");
                break;
        }
    }

    /**
     * Receives UserInfoModle events on the main thread. The body is empty, so such events do not
     * change this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterLogin(UserInfoModle user) {

    }


}
