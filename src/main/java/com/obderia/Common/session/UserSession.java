/*
 * Lazily created singleton holding the logged-in user. uid and password are also written to
 * PrefsStore, while token and the logged-in flag exist only in memory. saveLogin fills the state
 * from a successful login response, and logout resets every field to empty and clears the
 * application's cargo view.
 */
package com.obderia.Common.session;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.util.PrefsStore;
import com.business.model.bean.LoginInfoBean;

public class UserSession {
    private static UserSession instance;

    /**
     * Returns the same field as getUserId.
     */
    public String getUid() {
        return uid;
    }

    /**
     * Held only in memory, so it is false again after the process restarts.
     */
    private boolean loggedIn = false;
    private String lastAccount = "";

    public String getLastAccount() {
        return lastAccount;
    }

    public void setLastAccount(String lastAccount) {
        this.lastAccount = lastAccount;
    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }


    private String uid;
    private String token;
    public String getUserId() {
        return uid;
    }

    /**
     * Also writes the uid to preferences under the Constants.userName key, so an empty uid
     * replaces the stored value.
     */
    public void setUid(String uid) {
        this.uid = uid;
        PrefsStore.getDefault().saveString(ObdeRiaApplication.getContext(), Constants.userName, uid);
    }

    /**
     * Nothing here stores the password in a field; it goes only to preferences under
     * Constants.userPassword.
     */
    public void setPassword(String password) {
        PrefsStore.getDefault().saveString(ObdeRiaApplication.getContext(), Constants.userPassword, password);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void saveLogin(LoginInfoBean info) {
        // Only code "0" updates the session; any other code leaves login state, uid and token
        // unchanged.
        if ("0".equals(info.code)) {
            this.setLoggedIn(true);
            this.setUid(info.uid);
            this.setToken(info.token);
        }
    }

    /**
     * Writes empty strings to preferences for both uid and password and clears the application's
     * cargo view.
     */
    public void logout() {
        this.setLoggedIn(false);
        this.setUid("");
        this.setToken("");
        this.setPassword("");
        ObdeRiaApplication.setCargoView(null);
    }


    public boolean isLoggedIn() {
        return loggedIn;
    }
}
