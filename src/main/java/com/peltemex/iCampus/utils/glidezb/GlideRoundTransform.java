package com.peltemex.iCampus.utils.glidezb;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.peltemex.iCampus.utils.DensityUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Center crop with corners rounded by radius dp. */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.peltemex.iCampus.utils.glidezb.GlideRoundTransform";
    private final int mRadius;

    public GlideRoundTransform(Context context, int radiusDp) {
        mRadius = DensityUtils.dip2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return mRadius > 0 ? TransformationUtils.roundedCorners(pool, cropped, mRadius) : cropped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }
}
