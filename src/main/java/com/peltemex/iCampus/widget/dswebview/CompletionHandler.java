package com.peltemex.iCampus.widget.dswebview;

/** Passed to an asynchronous bridge method; complete sends its result back to the page. */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
