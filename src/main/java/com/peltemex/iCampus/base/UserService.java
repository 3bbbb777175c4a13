package com.peltemex.iCampus.base;

import cn.jpush.android.service.JCommonService;

/**
 * JPush 自定义服务
 */
public class UserService extends JCommonService {


}
