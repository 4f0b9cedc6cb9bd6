package com.obderia.Control;

public interface ResultCallback {
    public void onSuccess2(String resultCode, String message);

    public void onFailure2(String resultCode, String message);
}
