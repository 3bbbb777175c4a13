package com.peltemex.iCampus.widget.dswebview;

/** Receives what a page's handler returned to DWebView.callHandler. */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
