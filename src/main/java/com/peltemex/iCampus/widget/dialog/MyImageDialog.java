/*
 * Shows a single image from a URL or path in a dialog placed at a chosen offset on screen. The
 * constructor positions the window and stores the URL. onCreate then inflates the layout and
 * starts the Glide load into its ImageView before setting it as content. The load uses a centre
 * crop, the same colour for placeholder and error, and skips both the memory and disk cache, so
 * the image is fetched again each time onCreate runs. show() lets a touch outside the dialog close
 * it.
 */
package com.peltemex.iCampus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.App;

public class MyImageDialog extends Dialog {

    private Window window = null;
    private ImageView iv;
    private String ImageUrl;

    public MyImageDialog(Context context, int themeResId,int x , int y,String url) {
        super(context, themeResId);
        // getWindow() already returns the window at this point, so position and background can be
        // set before any content exists; the URL is only read later in onCreate.
        windowDeploy(x, y);
        ImageUrl=url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.imagedialogview, null);
        ImageView imageView= view.findViewById(R.id.imageview_head_big);
        setImage(ImageUrl,imageView);
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    private void setImage(String path,ImageView imageView){
                // Both caches are disabled, so a changed image at the same path is always fetched
                // anew rather than served stale.
                Glide.with(App.getApplication())
                .load(path)
                .apply(RequestOptions.centerCropTransform()
                .placeholder(R.color.c_line)
                .error(R.color.c_line)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true))
                .into(imageView);
    }
    /**
     * 设置窗口显示
     */
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setBackgroundDrawableResource(R.color.white); // 设置窗口背景
        // wl.x and wl.y are offsets in pixels relative to the window's gravity, so a value of 0
        // keeps the position the theme gives.
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        window.setAttributes(wl);
    }

    /**
     * 点击窗口外部消失
     */
    @Override
    public void show() {
        setCanceledOnTouchOutside(true);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
