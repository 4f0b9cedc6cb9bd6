package com.umeng.update;

/** Stand-in for the Umeng update SDK's UmengDialogButtonListener (closed vendor SDK). */
public interface UmengDialogButtonListener {
    void onClick(int status);
}
