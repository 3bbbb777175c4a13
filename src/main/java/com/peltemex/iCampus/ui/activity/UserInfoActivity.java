/*
 * Shows the signed-in user's profile and lets the user replace the avatar. onCreate reads cached
 * data from UserManager, loads the avatar with Glide and fills a RecyclerView with title/value
 * rows chosen by user type. Tapping the avatar leads to a bottom sheet, sometimes through an
 * explanation dialog first. Its camera or album option requests a runtime permission and then
 * starts PicCrop, whose result comes back through onActivityResult. From there compressAndUpFile,
 * updateFile and updateBusinessKey run as a chain of callbacks: compress with Luban, upload the
 * file, link the returned value to the employee, then show the local image, all under one progress
 * indicator.
 */
package com.peltemex.iCampus.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.UserInfoLiseBean;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.adapter.UserInfoAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.PicCrop;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.glidezb.GlideCircleTransform2;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.user_info_head)
    ImageView headImageView;

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.user_info_name)
    TextView userName;
    @BindView(R.id.user_info_type)
    ImageView userTypeImageView;

    @BindView(R.id.rv_message)
    RecyclerView mRecyclerView;

    /**
     * Created with the activity and given its rows once, in onCreate, before it is attached to the
     * RecyclerView.
     */
    private final UserInfoAdapter mAdapter = new UserInfoAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPhotoError();

        // Detail rows come from getUserDetail, while name, avatar and user type come from the
        // separate getUserInfo object.
        UserInfoModle userDetail = UserManager.getInstance().getUserDetail();

        tvTitle.setText("个人信息");

        String imageUrl = UserManager.getInstance().getUserInfo().getImageUrl();

        // Only a non-empty value is expanded into a full URL through PathUtils. An empty or null
        // value reaches setImage unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = PathUtils.getImageIdSplicingUrl(UserManager.getInstance().getUserInfo().getImageUrl());
        }

        setImage(imageUrl, headImageView);
        userName.setText(UserManager.getInstance().getUserInfo().getName());

        List<UserInfoLiseBean> userInfolist = new ArrayList<>();

        // Mobile and email both pass through AppUtil.hidePhoneNo before display.
        String phoneNum = AppUtil.hidePhoneNo(userDetail.getMobile());
        String emailStr = AppUtil.hidePhoneNo(userDetail.getEmail());
        // Type 1 builds six rows (number, unit, job, position, phone, email), type 2 builds seven
        // and type 3 builds two, and each sets its own badge. Any other type leaves the list empty
        // and the badge as the layout defines it.
        if (UserManager.getInstance().getUserInfo().getUserType() == 1) {//教职工
            UserInfoLiseBean userInfoLiseBean1 = new UserInfoLiseBean();
            userInfoLiseBean1.setTitle("工号");
            userInfoLiseBean1.setSubTitle(userDetail.getNo());
            userInfolist.add(userInfoLiseBean1);
            UserInfoLiseBean userInfoLiseBean2 = new UserInfoLiseBean();
            userInfoLiseBean2.setTitle("单位");
            userInfoLiseBean2.setSubTitle(userDetail.getUnitName());
            userInfolist.add(userInfoLiseBean2);
            UserInfoLiseBean userInfoLiseBean3 = new UserInfoLiseBean();
            userInfoLiseBean3.setTitle("职务");
            userInfoLiseBean3.setSubTitle(userDetail.getJob());
            userInfolist.add(userInfoLiseBean3);
            UserInfoLiseBean userInfoLiseBean4 = new UserInfoLiseBean();
            userInfoLiseBean4.setTitle("岗位");
            userInfoLiseBean4.setSubTitle(userDetail.getMainPositionName());
            userInfolist.add(userInfoLiseBean4);
            UserInfoLiseBean userInfoLiseBean5 = new UserInfoLiseBean();
            userInfoLiseBean5.setTitle("手机");
            userInfoLiseBean5.setSubTitle(phoneNum);
            userInfolist.add(userInfoLiseBean5);
            UserInfoLiseBean userInfoLiseBean6 = new UserInfoLiseBean();
            userInfoLiseBean6.setTitle("邮箱");
            userInfoLiseBean6.setSubTitle(emailStr);
            userInfolist.add(userInfoLiseBean6);
            userTypeImageView.setImageResource(R.mipmap.me_teacher);

        } else if (UserManager.getInstance().getUserInfo().getUserType() == 2) {//学生
            UserInfoLiseBean userInfoLiseBean1 = new UserInfoLiseBean();
            userInfoLiseBean1.setTitle("学号");
            userInfoLiseBean1.setSubTitle(userDetail.getNo());
            userInfolist.add(userInfoLiseBean1);
            UserInfoLiseBean userInfoLiseBean2 = new UserInfoLiseBean();
            userInfoLiseBean2.setTitle("院系");
            userInfoLiseBean2.setSubTitle(userDetail.getCampusName());
            userInfolist.add(userInfoLiseBean2);
            UserInfoLiseBean userInfoLiseBean3 = new UserInfoLiseBean();
            userInfoLiseBean3.setTitle("年级");
            userInfoLiseBean3.setSubTitle(userDetail.getGradeName());
            userInfolist.add(userInfoLiseBean3);
            UserInfoLiseBean userInfoLiseBean4 = new UserInfoLiseBean();
            userInfoLiseBean4.setTitle("专业");
            userInfoLiseBean4.setSubTitle(userDetail.getMajorName());
            userInfolist.add(userInfoLiseBean4);
            UserInfoLiseBean userInfoLiseBean5 = new UserInfoLiseBean();
            userInfoLiseBean5.setTitle("班级");
            userInfoLiseBean5.setSubTitle(userDetail.getClassName());
            userInfolist.add(userInfoLiseBean5);
            UserInfoLiseBean userInfoLiseBean6 = new UserInfoLiseBean();
            userInfoLiseBean6.setTitle("手机");
            userInfoLiseBean6.setSubTitle(phoneNum);
            userInfolist.add(userInfoLiseBean6);
            UserInfoLiseBean userInfoLiseBean7 = new UserInfoLiseBean();
            userInfoLiseBean7.setTitle("邮箱");
            userInfoLiseBean7.setSubTitle(emailStr);
            userInfolist.add(userInfoLiseBean7);
            userTypeImageView.setImageResource(R.mipmap.me_student);
        } else if (UserManager.getInstance().getUserInfo().getUserType() == 3) {//校外
            UserInfoLiseBean userInfoLiseBean1 = new UserInfoLiseBean();
            userInfoLiseBean1.setTitle("手机");
            userInfoLiseBean1.setSubTitle(phoneNum);
            userInfolist.add(userInfoLiseBean1);
            UserInfoLiseBean userInfoLiseBean2 = new UserInfoLiseBean();
            userInfoLiseBean2.setTitle("邮箱");
            userInfoLiseBean2.setSubTitle(emailStr);
            userInfolist.add(userInfoLiseBean2);
            userTypeImageView.setImageResource(R.mipmap.me_outside);
        }
        mAdapter.setNewData(userInfolist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//vertical

        mRecyclerView.setAdapter(mAdapter);
        // The match is on the row's title text, not its position, so only a row titled exactly
        // this string opens SafetyCenterActivity.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getTitle().equals("安全中心"))
                ActivityUtil.startForwardActivity(UserInfoActivity.this, SafetyCenterActivity.class);
        });


    }

    /**
     * Caching is turned off on disk and in memory, so the avatar is fetched again on each load.
     * The default header image covers both loading and failure.
     */
    private void setImage(String url, ImageView headImageView) {
        RequestOptions options = RequestOptions.centerCropTransform()
                .placeholder(R.mipmap.me_default_header)
                .error(R.mipmap.me_default_header)
                .priority(Priority.HIGH)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(mContext).load(url).apply(options).into(headImageView);
    }

    @OnClick({R.id.user_info_head})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_head:
                // Only the camera permission is checked here. When it is missing, a dialog
                // explains the need before any system prompt. When it is granted, the bottom sheet
                // opens at once.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    final CommonDialog comdialog = new CommonDialog(UserInfoActivity.this);
                    comdialog.setTitleText("权限申请");
                    comdialog.setMessage("本功能需要以下基础权限：\n\n相机权限-用于拍摄照片、录制视频\n\n存储权限-用于读取、保存照片及视频");
                    comdialog.getMsgTextView().setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    comdialog.getMsgTextView().setTextSize(15);
                    comdialog.setOnCancelListener(dialog -> comdialog.dismiss());
                    comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
                        @Override
                        public void leftClick() {
                            comdialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            // The right button only moves on to the sheet. The real permission
                            // request happens later, when the user picks an option there. The left
                            // button just closes the dialog.
                            comdialog.dismiss();
                            showBottomDialog();
                        }

                        @Override
                        public void onForgetPwdClick() {

                        }
                    });
                    comdialog.show();
                } else {
                    showBottomDialog();
                }
                break;
            default:
                break;
        }
    }

    void showBottomDialog() {
        // A new sheet is built on each call. Each option gets the sheet itself so it can close it
        // once permission is granted.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.my_alert_head_image);

        bottomSheetDialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> bottomSheetDialog.dismiss());

        bottomSheetDialog.findViewById(R.id.tv_take_pictures).setOnClickListener(view -> requesetCameraPermission(bottomSheetDialog));

        bottomSheetDialog.findViewById(R.id.tv_open_album).setOnClickListener(view -> requesetReadStoragePermission(bottomSheetDialog));

        bottomSheetDialog.show();
    }

    /**
     * On grant the sheet closes and PicCrop starts the camera capture and crop flow. On denial the
     * sheet stays open and PermissionActivity opens with type 1.
     */
    void requesetCameraPermission(BottomSheetDialog bottomSheetDialog) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        bottomSheetDialog.dismiss();
                        PicCrop.cropAvatarFromCamera(UserInfoActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> strings) {
                        startActivity(new Intent(UserInfoActivity.this.mContext, PermissionActivity.class).putExtra("type", 1));
                    }
                }).start();
    }

    /**
     * The album counterpart of the camera request: it needs READ_EXTERNAL_STORAGE, and a denial
     * opens PermissionActivity with type 2 instead of 1.
     */
    void requesetReadStoragePermission(BottomSheetDialog bottomSheetDialog) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        bottomSheetDialog.dismiss();
                        PicCrop.cropAvatarFromGallery(UserInfoActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startActivity(new Intent(UserInfoActivity.this.mContext, PermissionActivity.class).putExtra("type", 2));
                    }
                }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes go to PicCrop along with this handler. A successful crop
        // starts the compress-and-upload chain with the cropped image Uri, and a crop error only
        // shows a toast.
        PicCrop.onActivityResult(requestCode, resultCode, data, this, new PicCrop.CropHandler() {
            @Override
            public void handleCropResult(Uri imageUri, int size) {
                //裁剪成功 上传
                compressAndUpFile(imageUri);
            }

            @Override
            public void handleCropError(Intent result) {
                ToastUtils.showLong(UserInfoActivity.this, "图片文件获取失败，请重新拍照上传。");
            }
        });
    }

    void compressAndUpFile(Uri url) {
        // The progress indicator opened here is closed on a compression error, an upload failure,
        // or when linking the avatar succeeds or fails.
        showProgress();
        // Luban skips images smaller than the ignoreBy threshold in KB. With 0, every image is
        // compressed.
        Luban.with(this)
                .load(url)                     // 传入要压缩的图片
                .ignoreBy(0)                  // 忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only a non-null compressed file goes on to upload. The original Uri
                        // travels with it for display later.
                        if (file != null) {
                            updateFile(file, url);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                    }
                }).launch();    // 启动压缩
    }

    /**
     * 文件上传
     *
     * @param file
     */
    private void updateFile(File file, Uri localImgUri) {
        // The upload name is the current time in milliseconds written as a decimal string.
        BaseHttpRequest.fileUpload(this, System.currentTimeMillis() + "", file, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The non-empty string returned by the upload is passed on as the image value,
                // together with the employee id from the cached user info.
                if (!TextUtils.isEmpty(result)) {
                    //上传成功，更新头像关联
                    updateBusinessKey(result, UserManager.getInstance().getUserInfo().getEmployeeId(), localImgUri);
                }
            }

            @Override
            public void onFailed(String msg) {
                // The context is checked before the failure toast. The progress indicator is
                // closed either way.
                if (UserInfoActivity.this.mContext != null) {
                    ToastUtils.showLong(UserInfoActivity.this.mContext, "更换失败");
                }
                dismissProgress();
            }
        });
    }

    /**
     * 更新头像关联，成功后显示本地图片
     */
    private void updateBusinessKey(String imageUrl, String employeeId, Uri localImgUri) {
        BaseHttpRequest.updateBusinessKey(this, imageUrl, employeeId, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showLong(UserInfoActivity.this.mContext, "更换成功");
                // After linking succeeds, the local cropped Uri is shown instead of the uploaded
                // copy, with automatic disk caching, unlike setImage.
                Glide.with(UserInfoActivity.this.mContext)
                        .load(localImgUri)
                        .apply(RequestOptions.centerCropTransform()
                                .placeholder(R.mipmap.me_default_header)
                                .priority(Priority.HIGH)
                                .transform(new GlideCircleTransform2(3, UserInfoActivity.this.getResources().getColor(R.color.white)))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(false)).into(headImageView);
                dismissProgress();
            }

            @Override
            public void onFailed(String msg) {
                if (UserInfoActivity.this.mContext != null) {
                    ToastUtils.showLong(UserInfoActivity.this.mContext, "更换失败");
                }
                dismissProgress();
            }
        });
    }


    private void initPhotoError() {
    }
}
