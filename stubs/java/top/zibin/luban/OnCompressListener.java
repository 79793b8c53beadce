/*
 * Stand-in for Luban 1.1.8 (top.zibin.luban): the result of one compression, on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
