/*
 * Hosts a Unity player as the activity's whole content and forwards lifecycle, memory,
 * configuration, focus, key and motion events to it. onCreate rewrites the "unity" intent extra
 * through an overridable hook, creates the player and, on API 23 and later, asks in one request
 * for whichever of three runtime permissions are still missing. Every startActivity call first
 * hands the intent to AHPlugin. An OAID string is kept in the private "data" preferences under the
 * key "OAID".
 */
package com.normelor.catpopstar.freematch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import cn.cymezo.leqilib.AHPlugin;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Created in onCreate, so every forwarding method below needs onCreate to have run first.
     */
    protected UnityPlayer mUnityPlayer;
    private long timee;
    /**
     * Set by LoadOAID to the current time in milliseconds when no OAID is stored; otherwise it
     * stays 0.
     */
    private long timeb = 0;

    private void OAID() {
    }

    @Override
    public void startActivity(Intent intent) {
        // A failure in the plugin is caught and logged under the tag "Unity", so the launch still
        // goes ahead.
        try {
            AHPlugin.getInstance().onShow(intent);
        } catch (Exception e) {
            Log.d("Unity", "AH error", e);
        }
        super.startActivity(intent);
    }

    /**
     * Leaves timeb untouched when GetOAID returns a stored, non-empty value.
     */
    private void LoadOAID() {
        if ("".equals(GetOAID())) {
            this.timeb = System.currentTimeMillis();
        }
    }

    public String GetOAID() {
        // Returns an empty string until an OAID has been saved.
        return getSharedPreferences("data", MODE_PRIVATE).getString("OAID", "");
    }

    private void SaveOAID(String oaid) {
        // commit writes synchronously before returning, so a following GetOAID sees the new value.
        getSharedPreferences("data", MODE_PRIVATE).edit().putString("OAID", oaid).commit();
    }

    private void checkAndRequestPermission() {
        // Only the missing permissions are collected, so one request covers them all, and no
        // dialog appears when every permission is already granted.
        List<String> lackedPermission = new ArrayList<>();
        // Any result other than PERMISSION_GRANTED counts as missing.
        if (checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add("android.permission.READ_PHONE_STATE");
        }
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (lackedPermission.size() != 0) {
            // 1024 is the request code that onRequestPermissionsResult matches.
            requestPermissions(lackedPermission.toArray(new String[0]), 1024);
        }
    }

    /**
     * Returns false at the first denied entry; for example, {GRANTED, DENIED} stops at the second
     * entry and gives false.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            // An empty result array, as from a cancelled request, counts as all granted.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results carrying any other request code reach only the superclass.
        if (requestCode == 1024) {
            hasAllPermissionsGranted(grantResults);
        }
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // Unloading keeps the process alive and sends the whole task to the background instead of
        // finishing the activity.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
        // Quitting ends the entire process, not just this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The extra is passed through the hook and written back into the intent before the player
        // is created; with no extra, null goes in.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        this.mUnityPlayer = new UnityPlayer(this, this);
        setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        // checkSelfPermission and requestPermissions exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
        OAID();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this newest intent rather than the
        // launching one.
        setIntent(intent);
        this.mUnityPlayer.newIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The player is torn down before the activity's own destruction.
        this.mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The superclass pauses first, then the player; onResume below mirrors this order.
        this.mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL is forwarded; milder trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            this.mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Repeated-key events go straight to Unity; all others take the normal path, which ends in
        // onKeyDown/onKeyUp below.
        return event.getAction() == KeyEvent.ACTION_MULTIPLE ? this.mUnityPlayer.injectEvent(event) : super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The player's return value decides whether the key counts as consumed; the same holds for
        // the key, touch and motion handlers below.
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    /**
     * Hook for subclasses; this default returns the argument unchanged, including null.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
}
