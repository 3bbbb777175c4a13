/*
 * Adapts OkGo calls into RxJava Observables after stamping each request with the current user
 * token header.
 */
package com.peltemex.iCampus.http;

import android.text.TextUtils;

import com.peltemex.iCampus.manager.UserManager;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

public class CustomerObservableBody<T> extends ObservableBody<T> {

    @Override
    public Observable<T> adapt(Call<T> call, AdapterParam param) {
        // The header is always set: a missing or empty token sends an empty value instead of
        // omitting it, and it is set before delegating so the adapted call carries it.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            call.getRequest().headers("user-token", UserManager.getInstance().getToken());
        } else {
            call.getRequest().headers("user-token", "");
        }
        return super.adapt(call, param);
    }
}
