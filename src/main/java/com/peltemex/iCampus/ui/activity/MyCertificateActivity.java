/*
 * Shows the signed-in user's campus ID card and lets the user replace the card photo. On create,
 * one user-info request sets the card's colours, title, name and detail lines by user type. It
 * then starts two independent chains: one loads the stored card photo, and the other reads a
 * system config value to pick the office parameters for an appearance request, whose results may
 * supply the logo. Tapping the photo goes through an explanation dialog, a camera-or-album sheet
 * and a runtime permission request to the image cropper. The cropped image returns through
 * onActivityResult, is compressed, uploaded and saved against the user, and only then is shown
 * from its local URI.
 */
package com.peltemex.iCampus.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.AppearanceBean;
import com.peltemex.iCampus.bean.CertificateImageModel;
import com.peltemex.iCampus.bean.SysConfigModel;
import com.peltemex.iCampus.bean.UserInfoSetModel;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.PicCrop;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.glidezb.GlideRoundTransform;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyCertificateActivity extends BaseActivity {
    /**
     * Each view field is assigned by MyCertificateActivity_ViewBinding, which fails if the layout
     * lacks the id, and is set back to null when the binding is unbound.
     */
    @BindView(R.id.toolbar_title)
    TextView tvTitle;

    @BindView(R.id.my_certificate_bg_layout)
    LinearLayout certificateBgLayout;
    @BindView(R.id.my_certificate_title)
    TextView certificateTitle;
    @BindView(R.id.my_certificate_logo_image)
    ImageView certificateLogoImage;
    @BindView(R.id.my_certificate_image)
    ImageView certificateImage;
    @BindView(R.id.my_certificate_name)
    TextView certificateName;
    @BindView(R.id.my_certificate_notes)
    TextView certificateNotes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_certificate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any image work, so the VM policy below is already in place when a camera or
        // gallery flow starts.
        initPhotoError();
        tvTitle.setText("我的证件");
        // Everything else on the card waits on this request, so until it succeeds the layout keeps
        // its default background, colours and texts.
        getUserInfo();
    }


    /**
     * Fills the card from the user-info response and then fans out into the photo request and the
     * appearance-config request. A failed request is ignored, so the screen simply stays at its
     * defaults.
     */
    private void getUserInfo() {

        BaseHttpRequest.setUserInfo(this, new CommonCallBack<UserInfoSetModel>() {
            @Override
            public void onSuccess(UserInfoSetModel data) {
                // Only user types 1, 2 and 3 have a themed background, title colour and add-photo
                // image; any other type keeps what the layout declares.
                switch (data.getUser().getUserType()) {
                    case 1:
                        certificateBgLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.zj_jzg_bg));
                        certificateTitle.setTextColor(Color.parseColor("#4AB1DA"));
                        certificateImage.setBackground(mContext.getResources().getDrawable(R.mipmap.zj_jzg_add_image));
                        break;
                    case 2:
                        certificateBgLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.zj_xs_bg));
                        certificateTitle.setTextColor(Color.parseColor("#6AC285"));
                        certificateImage.setBackground(mContext.getResources().getDrawable(R.mipmap.zj_xs_add_image));
                        break;
                    case 3:
                        certificateBgLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.zj_xw_bg));
                        certificateTitle.setTextColor(Color.parseColor("#6E86BF"));
                        certificateImage.setBackground(mContext.getResources().getDrawable(R.mipmap.zj_xw_add_image));
                        break;
                }
                certificateTitle.setText(data.getUser().getUserTypeName());
                certificateName.setText(data.getUser().getName());
                // An empty or null field is replaced with "无" ("none") so that every detail line
                // reads as label plus value.
                String unitName = data.getUser().getUnitName();
                if (TextUtils.isEmpty(unitName)) {
                    unitName = "无";
                }
                String no = data.getUser().getNo();
                if (TextUtils.isEmpty(no)) {
                    no = "无";
                }
                String majorName = data.getUser().getMajorName();
                if (TextUtils.isEmpty(majorName)) {
                    majorName = "无";
                }
                String mainPositionName = data.getUser().getMainPositionName();
                if (TextUtils.isEmpty(mainPositionName)) {
                    mainPositionName = "无";
                }
                // Types 1 and 2 get three lines separated by blank lines, type 3 gets only the
                // unit, and other types leave the text empty. For example, type 2 with unit
                // "Physics", an empty major and number "2020" gives "院系:Physics", "专业: 无" and "学号:
                // 2020".
                String notes = "";
                switch (data.getUser().getUserType()) {
                    case 1:
                        notes = "单位: " + unitName;
                        notes += "\n\n" + "岗位: " + mainPositionName;
                        notes += "\n\n" + "工号: " + no;
                        break;
                    case 2:
                        notes = "院系:" + unitName;
                        notes += "\n\n" + "专业: " + majorName;
                        notes += "\n\n" + "学号: " + no;
                        break;
                    case 3:
                        notes = "单位: " + unitName;
                        break;
                }
                certificateNotes.setText(notes);
                // These two requests are started back to back and do not depend on each other, so
                // their callbacks may arrive in either order.
                getSysCertificateGetByUserId(data.getUser().getId());
                getSysConfigGetByCode(data.getUser().getOfficeCode(), data.getUser().getCampusId());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * Loads the saved certificate photo for the given user id. When the response is null or has no
     * upload id, the themed add-photo background set earlier stays visible.
     */
    private void getSysCertificateGetByUserId(String id) {
        BaseHttpRequest.sysCertificateGetByUserId(this, id, new CommonCallBack<CertificateImageModel>() {
            @Override
            public void onSuccess(CertificateImageModel data) {
                if (data != null && !TextUtils.isEmpty(data.getUploadId())) {
                    String imageIdSplicingUrl = PathUtils.getImageIdSplicingUrl(data.getUploadId());
                    // Both Glide caches are bypassed, so every load fetches from the URL built by
                    // PathUtils. The photo is centre-cropped and given rounded corners with radius
                    // 8.
                    Glide.with(mContext)
                            .load(imageIdSplicingUrl)
                            .apply(RequestOptions.centerCropTransform()
                                    .placeholder(R.color.white)
                                    .error(R.color.white)
                                    .priority(Priority.HIGH)
                                    .transform(new GlideRoundTransform(mContext, 8))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(certificateImage);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Chooses the parameters for the appearance request from the config value. With value "1", the
     * office code is sent as "" and the id list is ["unifyConfigure"]. With any other value, the
     * user's office code is sent and the list is [campusId], or ["unifyConfigure"] if campusId is
     * empty.
     */
    private void getSysConfigGetByCode(String officeCode, String campusId) {
        BaseHttpRequest.getSysConfigGetByCode(this, new CommonCallBack<SysConfigModel>() {
            @Override
            public void onSuccess(SysConfigModel data) {
                String sentOfficeCode = "";
                // The config value is compared with equals on the returned object, so it has to be
                // non-null here.
                if (!data.getValue().equals("1")) {
                    sentOfficeCode = officeCode;
                } else {
                    sentOfficeCode = "";
                }
                JsonArray officeIds = new JsonArray();
                if (data.getValue().equals("1")) {
                    officeIds.add("unifyConfigure");
                } else {
                    if (!TextUtils.isEmpty(campusId)) {
                        officeIds.add(campusId);
                    } else {
                        officeIds.add("unifyConfigure");
                    }

                }
                portalSysAppearanceConfigList(sentOfficeCode, officeIds);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Passes the chosen office code and id list straight through; a failure leaves the logo at its
     * layout default.
     */
    private void portalSysAppearanceConfigList(String officeCode, JsonArray officeIds) {
        BaseHttpRequest.getSysConfigAppearance(this, officeCode, officeIds, new CommonCallBack<List<AppearanceBean>>() {
            @Override
            public void onSuccess(List<AppearanceBean> data) {
                setAppAppearance(data);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * Scans the appearance entries and acts on the logo entry only; null entries and every other
     * config code are skipped.
     */
    private void setAppAppearance(List<AppearanceBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null) {
                switch (data.get(i).getConfigCode()) {
                    case "APPMyCertificateLogo":
                        // An entry without an image id leaves the current logo in place.
                        if (!TextUtils.isEmpty(data.get(i).getImageId())) {
                            String imageIdSplicingUrl = PathUtils.getImageIdSplicingUrl(data.get(i).getImageId());
                            // Uses centre-inside rather than centre-crop so the whole logo fits
                            // the view. Caching is disabled in the same way as for the photo.
                            Glide.with(mContext)
                                    .load(imageIdSplicingUrl)
                                    .apply(RequestOptions.centerInsideTransform()
                                            .placeholder(R.color.white)
                                            .error(R.color.white)
                                            .priority(Priority.HIGH)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .into(certificateLogoImage);
                        }
                        break;
                    default:
                        break;

                }
            }
        }
    }

    /**
     * The switch has a single case, because the photo view is the only view wired to this handler.
     */
    @OnClick(R.id.my_certificate_image)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_certificate_image:
                // If camera permission has not been granted yet, an explanation dialog is shown
                // first. Only its right button continues to the picker sheet; cancelling or the
                // left button just closes it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog comdialog = new CommonDialog(this);
                    comdialog.setTitleText("权限申请");
                    comdialog.setMessage("本功能需要以下基础权限：\n\n" +
                            "相机权限-用于拍摄照片、录制视频\n\n" +
                            "存储权限-用于读取、保存照片及视频");
                    comdialog.getMsgTextView().setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    comdialog.getMsgTextView().setTextSize(15);
                    comdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            comdialog.dismiss();
                        }
                    });
                    comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
                        @Override
                        public void leftClick() {
                            comdialog.dismiss();

                        }

                        @Override
                        public void rightClick() {
                            comdialog.dismiss();
                            // This dialog only explains; the runtime permission request itself is
                            // made later, from the sheet option the user picks.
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
        }
    }

    /**
     * Offers three choices: take a picture, pick from the album, or cancel. Each action button
     * first goes through its own permission request, and the sheet is dismissed only when that
     * permission is granted.
     */
    void showBottomDialog() {
        /** 选择拍照或相册上传 **/
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.my_alert_head_image);
        // findViewById is called on the sheet, so my_alert_head_image must contain all three ids,
        // or setOnClickListener is called on null.
        bottomSheetDialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            bottomSheetDialog.dismiss();

        });
        bottomSheetDialog.findViewById(R.id.tv_take_pictures).setOnClickListener(view -> {

            requesetCameraPermission(bottomSheetDialog);
        });
        bottomSheetDialog.findViewById(R.id.tv_open_album).setOnClickListener(view -> {
            requesetReadStoragePermission(bottomSheetDialog);
        });
        bottomSheetDialog.show();

    }

    //检查摄像机权限  。
    void requesetCameraPermission(BottomSheetDialog bottomSheetDialog) {
        // When camera permission is granted, the cropper is started from the camera. When it is
        // denied, PermissionActivity is opened with type 1, and the sheet stays open.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        bottomSheetDialog.dismiss();
                        PicCrop.cropFromCamera(MyCertificateActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startActivity(new Intent(mContext, PermissionActivity.class).putExtra("type", 1));
                    }
                })
                .start();
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // setVmPolicy replaces the active VM policy with one built from a fresh builder, so VM
        // checks enabled elsewhere are no longer applied to this process.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    //检查读取存储权限
    void requesetReadStoragePermission(BottomSheetDialog bottomSheetDialog) {
        // Same flow as the camera request, using read-storage permission and the gallery cropper.
        // A denial opens PermissionActivity with type 2.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        bottomSheetDialog.dismiss();
                        PicCrop.cropFromGallery(MyCertificateActivity.this);

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startActivity(new Intent(mContext, PermissionActivity.class).putExtra("type", 2));
                    }
                })
                .start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // PicCrop decides whether this result belongs to its crop flow. A cropped image goes on to
        // compression and upload whatever its type; a crop error only shows a toast asking the
        // user to retake the photo.
        PicCrop.onActivityResult(requestCode, resultCode, intent, this, new PicCrop.CropHandler() {

            @Override
            public void handleCropResult(Uri imageUri, int type) {
                compressAndUpFile(imageUri);
            }

            @Override
            public void handleCropError(Intent result) {
                ToastUtils.showLong(MyCertificateActivity.this, "图片文件获取失败，请重新拍照上传。");
            }
        });
    }

    /**
     * 压缩后上传文件
     *
     * @param imageUri 裁剪后的图片地址
     */
    void compressAndUpFile(Uri imageUri) {
        // The progress indicator shown here is dismissed on compression error, on upload or save
        // failure, or after a successful save.
        showProgress();
        // ignoreBy(0) sets no size threshold, so files of any size are compressed. The original
        // URI is kept so the local image can be shown after the save.
        Luban.with(this)
                .load(imageUri)
                .ignoreBy(0)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // A null compressed file stops the chain, and nothing is uploaded.
                        if (file != null) {
                            updateFile(file, imageUri);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                    }
                }).launch();
    }

    /**
     * 上传图片文件
     */
    private void updateFile(File file, Uri localImgUri) {
        // The upload is named with the current time in milliseconds. A non-empty response is
        // treated as the upload id that the save request needs.
        BaseHttpRequest.fileUpload(this, String.valueOf(System.currentTimeMillis()), file, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    // Employee id and user id are read from UserManager at this point, not from
                    // the earlier user-info response.
                    updateSysCertificateSave(data, UserManager.getInstance().getUserInfo().getEmployeeId(), localImgUri, UserManager.getInstance().getUserInfo().getId());
                } else {
                    ToastUtils.showLong(mContext, "更换失败");
                    dismissProgress();
                }
            }

            @Override
            public void onFailed(String msg) {
                // The null check guards the toast in case the context is gone by the time the
                // callback runs; dismissProgress is still called either way.
                if (mContext != null) {
                    ToastUtils.showLong(mContext, "更换失败");
                }
                dismissProgress();
            }
        });
    }

    /**
     * Links the uploaded file to the user's certificate record. Only on success does the card
     * switch to the new picture.
     */
    private void updateSysCertificateSave(String uploadId, String employeeId, Uri localImgUri, String userId) {
        BaseHttpRequest.updateSysCertificateSave(this, uploadId, employeeId, userId, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                ToastUtils.showLong(mContext, "更换成功");
                // Shows the local cropped image instead of downloading it again, so the card
                // updates without another request. It uses the same crop, rounding and no-cache
                // options as the remote load.
                Glide.with(mContext)
                        .load(localImgUri)
                        .apply(RequestOptions.centerCropTransform()
                                .placeholder(R.color.white)
                                .error(R.color.white)
                                .priority(Priority.HIGH)
                                .transform(new GlideRoundTransform(mContext, 8))
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(certificateImage);
            }

            @Override
            public void onFailed(String msg) {
                if (mContext != null) {
                    ToastUtils.showLong(mContext, "更换失败");
                }
                dismissProgress();
            }
        });
    }

}
