package top.zibin.luban;

import java.io.File;

/** Stands in for Luban's listener: start, the compressed file, or the error. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
