/*
 * Debounces taps by comparing the time since the previous call with a threshold of 500, 1000 or
 * 800 ms. All three methods share lastClickTime, so any call resets the timer for the others.
 */
package com.peltemex.iCampus.utils;

public class ClickUtils {

    /*——————————————————————————————Fast ——————————————————————————————*/
    private static long lastClickTime = 0;

    /**
     * 是否快速点击
     *
     * @return boolean 快速点击500毫秒内只响应第一次
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // Each call records its time even when it reports a fast click. Calls at 1000 and 1300 ms
        // give true (300 < 500), and continuous tapping every 300 ms keeps returning true.
        boolean flag = (currentClickTime - lastClickTime < MIN_DELAY_TIME);
        lastClickTime = currentClickTime;
        return flag;
    }

    private static final int MIN_DELAY_TIME = 500;// 两次点击间隔不能少于500ms

    /**
     * 是否快速点击
     *
     * @return boolean 快速点击1000毫秒内只响应第一次
     */
    public static boolean isFastClick2() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = (currentClickTime - lastClickTime < MIN_DELAY_TIM2);
        lastClickTime = currentClickTime;
        return flag;
    }

    private static final int MIN_DELAY_TIM2 = 1000;// 两次点击间隔不能少于1000ms

    /**
     * 是否快速点击
     *
     * @return boolean 快速点击800毫秒内只响应第一次
     */
    public static boolean isFastClick3() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = (currentClickTime - lastClickTime < MIN_DELAY_TIM3);
        lastClickTime = currentClickTime;
        return flag;
    }

    private static final int MIN_DELAY_TIM3 = 800;// 两次点击间隔不能少于800ms
}
