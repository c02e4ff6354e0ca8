/*
 * Wraps one private SharedPreferences file for the login state. Every write goes through apply(),
 * which updates the in-memory copy at once and saves to disk in the background, so a getter called
 * right after a setter already sees the new value. The username and the re-auth and offline flags
 * are also mirrored in StateFlows, which the matching setters and clear() update after writing.
 * The token, user id, password, last login time and list flag have no flow and are read from the
 * file on each call. The flows see only writes made through this instance.
 */
package com.torbero.manager.app.data.userdata;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Login data kept in SharedPreferences: token, user id, the remembered credentials, the last
 * login time and the session flags. Written in Java with getX() methods, so Kotlin callers may
 * use either the getter or the property form. The flows follow the saved values.
 */
public class AuthPreferences {

    /**
     * Name of the preferences file. The key strings below are what is stored on disk, so renaming
     * any of them makes values saved earlier unreadable.
     */
    private static final String PREFS_NAME = "auth_prefs";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LAST_LOGIN_TIME = "last_login_time";
    private static final String KEY_LIST_LOADED = "list_loaded";
    private static final String KEY_REQUIRES_REAUTH = "requires_reauth";
    private static final String KEY_OFFLINE_ACCESS_ALLOWED = "offline_access_allowed";

    private final SharedPreferences prefs;

    /**
     * Seeded from the file in the constructor and later changed only by this class's setters and
     * clear(), so a write made through another instance over the same file does not reach them.
     */
    private final MutableStateFlow<String> userName;
    private final MutableStateFlow<Boolean> requiresReauthFlow;
    private final MutableStateFlow<Boolean> offlineAllowedFlow;

    public AuthPreferences(Context context) {
        // Must run first, because the reads on the next lines go through prefs.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        userName = StateFlowKt.MutableStateFlow(savedUserName());
        requiresReauthFlow = StateFlowKt.MutableStateFlow(requiresReauth());
        offlineAllowedFlow = StateFlowKt.MutableStateFlow(prefs.getBoolean(KEY_OFFLINE_ACCESS_ALLOWED, false));
    }

    // ------------------- Token and user -------------------

    public void saveToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    @Nullable
    public String getToken() {
        // Null until a token has been saved; AuthInterceptor and TokenAuthenticator treat null or
        // blank as having no token.
        return prefs.getString(KEY_TOKEN, null);
    }

    public void saveUserId(String userId) {
        prefs.edit().putString(KEY_USER_ID, userId).apply();
    }

    @Nullable
    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }

    // ------------------- Remembered credentials -------------------

    public void saveCredentials(String username, String password) {
        prefs.edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .apply();
        // Reads back through savedUserName() instead of using the argument, so a missing username
        // becomes "" in the flow.
        userName.setValue(savedUserName());
    }

    @Nullable
    public String getUsername() {
        return prefs.getString(KEY_USERNAME, null);
    }

    @Nullable
    public String getPassword() {
        return prefs.getString(KEY_PASSWORD, null);
    }

    /** The saved username as a flow; "" while none is saved. */
    public StateFlow<String> getUserName() {
        return userName;
    }

    // ------------------- Session -------------------

    public void saveLastLoginTime() {
        // Wall-clock milliseconds, so changing the device clock shifts the stored value.
        prefs.edit().putLong(KEY_LAST_LOGIN_TIME, System.currentTimeMillis()).apply();
    }

    public long getLastLoginTime() {
        // 0 when no login has been recorded.
        return prefs.getLong(KEY_LAST_LOGIN_TIME, 0L);
    }

    public void setListLoaded(boolean loaded) {
        prefs.edit().putBoolean(KEY_LIST_LOADED, loaded).apply();
    }

    public boolean isListLoaded() {
        return prefs.getBoolean(KEY_LIST_LOADED, false);
    }

    public void setRequiresReauth(boolean requiresReauth) {
        prefs.edit().putBoolean(KEY_REQUIRES_REAUTH, requiresReauth).apply();
        // The file is written before the flow, so a collector that reacts to the new value and
        // calls requiresReauth() reads the same value.
        requiresReauthFlow.setValue(requiresReauth);
    }

    public boolean requiresReauth() {
        return prefs.getBoolean(KEY_REQUIRES_REAUTH, false);
    }

    public StateFlow<Boolean> getRequiresReauthFlow() {
        return requiresReauthFlow;
    }

    public void setOfflineAccessAllowed(boolean allowed) {
        prefs.edit().putBoolean(KEY_OFFLINE_ACCESS_ALLOWED, allowed).apply();
        offlineAllowedFlow.setValue(allowed);
    }

    public StateFlow<Boolean> getOfflineAllowedFlow() {
        return offlineAllowedFlow;
    }

    /** Removes everything saved; the flows go back to their defaults. */
    public void clear() {
        // Removes every key of this file, including the token and the remembered credentials.
        prefs.edit().clear().apply();
        userName.setValue(savedUserName());
        // requiresReauth() reads the just-cleared file and returns its default false; the offline
        // flag is set to false directly, which matches the default the constructor reads.
        requiresReauthFlow.setValue(requiresReauth());
        offlineAllowedFlow.setValue(false);
    }

    /**
     * Shared by the constructor, saveCredentials and clear, so all three give the flow the same
     * value for a missing name.
     */
    private String savedUserName() {
        String username = getUsername();
        return username != null ? username : "";
    }
}
