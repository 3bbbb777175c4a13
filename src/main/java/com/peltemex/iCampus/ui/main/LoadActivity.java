/*
 * Runs a guide screen. onCreate builds a three-page banner that neither loops nor auto-scrolls,
 * and the enter button stays hidden until the last page is selected. Skip and enter both reach
 * onViewClicked, which only finishes the activity. The separate View.OnClickListener method starts
 * MainActivity through ActivityUtil instead.
 */
package com.peltemex.iCampus.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.ui.adapter.BannerImageOnlyAdapter;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide screen with a three-page banner. The enter button appears on the last page, and both skip
 * and enter close the guide, back to the screen the start opened beneath it.
 */
public class LoadActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_jump_guide)
    TextView btnJumpGuide;
    @BindView(R.id.btn_goto_main)
    TextView btnGotoMain;
    @BindView(R.id.banner_guide)
    Banner bannerGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Hidden at the start. These views are used right after super.onCreate, so they must
        // already be bound by then.
        btnGotoMain.setVisibility(View.GONE);
        List<Integer> imgLists = new ArrayList<>();
        imgLists.add(R.mipmap.default_img_machine);
        imgLists.add(R.mipmap.default_img_machine);
        imgLists.add(R.mipmap.default_img_machine);
        BannerImageOnlyAdapter adapter = new BannerImageOnlyAdapter(imgLists, this);
        // Passing false turns off infinite looping, so the guide stops at its first and last
        // pages.
        bannerGuide.setAdapter(adapter, false);
        bannerGuide.isAutoLoop(false);
        bannerGuide.setIndicator(new CircleIndicator(this));
        bannerGuide.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // The same 8 dp is given for both the normal and the selected indicator width, so every
        // dot is the same size.
        bannerGuide.setIndicatorWidth(DensityUtils.dip2px(this, 8), DensityUtils.dip2px(this, 8));
        bannerGuide.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Show the enter button only on the last guide page
                if (position == imgLists.size() - 1) {
                    // With three images this fires on position 2. Nothing hides the button again
                    // if the user swipes back.
                    btnGotoMain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Not reached from the two guide buttons, because their listeners call onViewClicked
        // instead.
        ActivityUtil.startForwardActivity(this,MainActivity.class, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_load;

    }

    @OnClick({R.id.btn_jump_guide, R.id.btn_goto_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip and enter share one path, so both leave the guide the same way.
            case R.id.btn_jump_guide:
            case R.id.btn_goto_main:
                enterMain();
                break;
        }
    }

    private void enterMain() {
        finish();
    }
}
