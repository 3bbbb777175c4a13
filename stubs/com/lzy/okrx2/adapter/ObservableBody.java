// Stands in for okrx2's body adapter, written from the app's calls.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import io.reactivex.Observable;

// Sends the call on the subscribing thread; the converter's result goes to onNext, its exception to onError.
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(Call<T> call, AdapterParam param) {
        return Observable.create(emitter -> {
            T body;
            try {
                body = call.execute();
            } catch (Throwable e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(body);
            emitter.onComplete();
        });
    }
}
