/*
 * Update prompt dialog that first shows a message, a confirm button and an optional close icon,
 * then switches in place to a download progress bar. Views are bound by ButterKnife in onCreate,
 * so every setter here needs the dialog to have been created, that is shown, first. Tapping
 * confirm moves the dialog into its in-progress state and then calls the listener. Repeated
 * setProgressData calls resize the bar and swap its background, each background once per download,
 * guarded by two one-shot flags. setProgressDataDownloadComplete resets those flags and leaves
 * either a retry state or the in-progress state.
 */
package com.peltemex.iCampus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.utils.ClickUtils;
import com.peltemex.iCampus.utils.DensityUtils;

public class MyVersionDialog extends Dialog {

    /**
     * True means the close icon is hidden; kept so the finished state can restore the same
     * visibility the caller chose.
     */
    private boolean ivCloseButton = false;

    /**
     * One-shot flags: each background is applied at most once per download and re-armed only by
     * setProgressDataDownloadComplete.
     */
    private boolean beganProgress = true;
    private boolean endProgress = true;

    @BindView(R.id.tv_text)
    TextView tvMyversiondialogText;

    @BindView(R.id.tv_myversiondialog_ok)
    TextView tvMyversiondialogOk;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.ll_downloading)
    LinearLayout llDownloading;
    @BindView(R.id.tv_update_tip)
    TextView updateTip;
    @BindView(R.id.tv_percent)
    TextView tvPercent;

    @BindView(R.id.pb_update)
    ProgressBar pbUpdate;

    @BindView(R.id.pb_update_bg)
    RelativeLayout pbUpdateBg;


    public MyVersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_version_dialog);
        ButterKnife.bind(this);
    }


    public interface MyDialogClickListener {
        void onOkClick();

        void onCancelClick();
    }


    /**
     * 设置 弹框数据
     *
     * @param text
     */
    public void setDialogData(boolean ivCloseButton, String text) {
        //设置文本内容滚动
        tvMyversiondialogText.setMovementMethod(ScrollingMovementMethod.getInstance());
        //设置 dialog title
        if (text != null) {
            tvMyversiondialogText.setText(text);
        } else {
            tvMyversiondialogText.setText("App升级");
        }
        this.ivCloseButton = ivCloseButton;
        // Note the inversion: passing true hides the close icon.
        this.ivClose.setVisibility(ivCloseButton ? View.GONE : View.VISIBLE);

    }

    /**
     * 更新进度
     *
     * @param progress
     */

    public void setProgressData(float progress) {
        tvMyversiondialogOk.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        llDownloading.setVisibility(View.VISIBLE);

        // progress is a fraction; the cast truncates, so 0.456 shows "45%" and 1.0 shows "100%".
        tvPercent.setText((int) (progress * 100) + "%");
        //重新设置进度的长度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pbUpdate.getLayoutParams();
        // The bar width is progress times 150 dp in pixels; if dip2px returns 300, progress 0.5
        // gives a width of 150.
        layoutParams.width = (int) (progress * DensityUtils.dip2px(mContext, 150));
        pbUpdate.setLayoutParams(layoutParams);
        //切换背景
        if (layoutParams.width <= 38) {
            //刚开始
            if (beganProgress) {
                beganProgress = false;
                pbUpdateBg.setBackgroundResource(R.drawable.bg_start_download);
            }
        } else {
            //接近结尾
            if (endProgress) {
                endProgress = false;
                pbUpdateBg.setBackgroundResource(R.drawable.bg_download);
            }
        }
    }

    /**
     * true gives the finished state: the retry button is enabled and visible, the percent is
     * hidden, and close follows the caller's setting. false returns to the in-progress state: the
     * button is hidden and disabled, close is hidden, and the percent is shown. Both branches
     * re-arm the background flags.
     */
    public void setProgressDataDownloadComplete(boolean isReActivity) {
        if (isReActivity) {
            beganProgress = true;
            endProgress = true;
            ivClose.setVisibility(ivCloseButton ? View.GONE : View.VISIBLE);
            updateTip.setText("下载完成, 安装中...");
            setConfirmEnable(true);
            tvMyversiondialogOk.setVisibility(View.VISIBLE);
            tvMyversiondialogOk.setText("重新下载");
            tvPercent.setVisibility(View.GONE);
        } else {
            beganProgress = true;
            endProgress = true;
            ivClose.setVisibility(View.GONE);
            updateTip.setText("升级中...");
            setConfirmEnable(false);
            tvMyversiondialogOk.setVisibility(View.GONE);
            tvMyversiondialogOk.setText("立即升级");
            tvPercent.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 是否可点击
     *
     * @param confirmEnable
     */
    public void setConfirmEnable(boolean confirmEnable) {
        tvMyversiondialogOk.setEnabled(confirmEnable);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        // A null listener leaves any earlier click handlers in place; neither handler dismisses
        // the dialog.
        if (listener != null) {
            tvMyversiondialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped by the shared fast-click check.
                    if (ClickUtils.isFastClick( )) {
                        return;
                    }
                    // The view switches to the in-progress state before the listener runs, so the
                    // listener may start pushing progress immediately.
                    setProgressDataDownloadComplete(false);
                    listener.onOkClick();
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick( )) {
                        return;
                    }
                    listener.onCancelClick();
                }
            });
        }
    }
}
