package com.peltemex.iCampus.utils.glidezb;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Circle crop with a border of borderWidth dp in borderColor. */
public class GlideCircleTransform2 extends BitmapTransformation {

    private static final String ID = "com.peltemex.iCampus.utils.glidezb.GlideCircleTransform2";
    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleTransform2(int borderWidth, int borderColor) {
        mBorderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (mBorderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mBorderWidth);
            paint.setColor(mBorderColor);
            float r = Math.min(result.getWidth(), result.getHeight()) / 2f;
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, r - mBorderWidth / 2f, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform2 && ((GlideCircleTransform2) o).mBorderWidth == mBorderWidth
                && ((GlideCircleTransform2) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mBorderWidth) * 17 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + mBorderWidth + "," + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }
}
