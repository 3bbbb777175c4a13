/*
 * Callback contract that receives either a failure message or a typed result.
 */
package com.peltemex.iCampus.http;

public interface CommonCallBack<T> {

    void onFailed(String msg);

    void onSuccess(T object);

}
