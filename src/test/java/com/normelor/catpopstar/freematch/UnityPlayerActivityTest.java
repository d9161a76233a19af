/*
 * Robolectric tests that start UnityPlayerActivity from the manifest's launcher intent and check
 * four things: that it hosts a focused UnityPlayer view, that it asks only for the runtime
 * permissions still missing, that it forwards lifecycle, memory, intent and input calls to the
 * player, and that it handles the engine callbacks, the plugin hook around startActivity and the
 * saved OAID. Most tests let onCreate build the real player and then swap the activity's
 * mUnityPlayer field for a Mockito mock, so later calls can be verified.
 */
package com.normelor.catpopstar.freematch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.cymezo.leqilib.AHPlugin;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * The three permissions in the order the activity asks for them; the checks compare arrays, so
     * the order matters.
     */
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    // The launcher intent that Android resolves from the manifest, and the activity class it names.
    @SuppressWarnings("unchecked")
    private static ActivityController<UnityPlayerActivity> launch(String unityArgs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without an argument no "unity" extra is added, so launch(null) gives an intent where
        // getStringExtra("unity") is null.
        if (unityArgs != null) {
            intent.putExtra("unity", unityArgs);
        }
        // The cast is unchecked and generics are erased, so if the launcher names another class
        // the failure shows up only where get() is assigned to UnityPlayerActivity.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<UnityPlayerActivity>) Robolectric.buildActivity(type, intent);
    }

    /**
     * The field is set directly, so call this after create(): an onCreate run later would replace
     * the mock. The real player stays in the view tree; only calls made through the field reach
     * the mock.
     */
    private static UnityPlayer playerMock(UnityPlayerActivity activity) {
        UnityPlayer player = mock(UnityPlayer.class);
        activity.mUnityPlayer = player;
        return player;
    }

    @Test
    public void launcherIntentStartsActivityWithFocusedPlayerAndUnityArguments() throws Exception {
        // The player takes focus in onCreate, before the window could give it to its first view.
        UnityPlayerActivity activity = launch("-force-gles").create().get();
        assertEquals("com.normelor.catpopstar.freematch", activity.getPackageName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the player view, which shows that onCreate
        // passed it to setContentView.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(0).isFocused());
        assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));

        assertNull(launch(null).create().get().getIntent().getStringExtra("unity"));
    }

    @Test
    public void requestsOnlyTheMissingPermissions() throws Exception {
        ShadowActivity.PermissionsRequest request =
                shadowOf(launch(null).create().get()).getLastRequestedPermission();
        // 1024 is the request code that the activity passes with its permission request.
        assertEquals(1024, request.requestCode);
        assertArrayEquals(new String[] {PHONE, STORAGE, LOCATION}, request.requestedPermissions);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        // Grants on the application persist across launches within this test, so only PHONE and
        // LOCATION remain, still in their first order, which shows the activity filters the list.
        request = shadowOf(launch(null).create().get()).getLastRequestedPermission();
        assertArrayEquals(new String[] {PHONE, LOCATION}, request.requestedPermissions);

        shadowOf(app).grantPermissions(PHONE, LOCATION);
        // With all three granted no request is made at all.
        assertNull(shadowOf(launch(null).create().get()).getLastRequestedPermission());
    }

    @Test
    public void lifecycleReachesThePlayer() throws Exception {
        ActivityController<UnityPlayerActivity> controller = launch(null).create();
        UnityPlayerActivity activity = controller.get();
        UnityPlayer player = playerMock(activity);

        // The mock is installed after create, so these steps reach it and onCreate's own player is
        // left out.
        controller.start().resume().visible();
        verify(player).resume();
        controller.windowFocusChanged(true);
        verify(player).windowFocusChanged(true);
        Intent next = new Intent("next");
        controller.newIntent(next);
        verify(player).newIntent(next);
        // The activity also stores the new intent, so getIntent returns it.
        assertSame(next, activity.getIntent());
        Configuration config = new Configuration();
        activity.onConfigurationChanged(config);
        verify(player).configurationChanged(config);

        // RUNNING_LOW is below the level that makes the activity call lowMemory, while
        // RUNNING_CRITICAL reaches it; onLowMemory adds a second call, hence times(2).
        activity.onTrimMemory(Activity.TRIM_MEMORY_RUNNING_LOW);
        verify(player, never()).lowMemory();
        activity.onTrimMemory(Activity.TRIM_MEMORY_RUNNING_CRITICAL);
        verify(player).lowMemory();
        activity.onLowMemory();
        verify(player, times(2)).lowMemory();

        controller.pause();
        verify(player).pause();
        controller.stop().destroy();
        verify(player).destroy();
    }

    @Test
    public void inputReachesThePlayerWhoseAnswerIsTheActivitys() throws Exception {
        // setup() has already run create through visible on the real player, so only calls after
        // this line reach the mock.
        UnityPlayerActivity activity = launch(null).setup().get();
        UnityPlayer player = playerMock(activity);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        KeyEvent multiple = new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        touch.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
        stick.setSource(InputDevice.SOURCE_JOYSTICK);

        // Every event returns whatever the mock answers, so a true here shows the forwarding path,
        // not the player's routing by source.
        when(player.injectEvent(any())).thenReturn(true);
        assertTrue(activity.dispatchKeyEvent(down));
        assertTrue(activity.dispatchKeyEvent(up));
        assertTrue(activity.dispatchKeyEvent(multiple));
        assertTrue(activity.dispatchTouchEvent(touch));
        assertTrue(activity.dispatchGenericMotionEvent(stick));
        verify(player).injectEvent(down);
        verify(player).injectEvent(up);
        verify(player).injectEvent(multiple);
        verify(player).injectEvent(touch);
        verify(player).injectEvent(stick);

        // False comes back as false, so the activity does not fall back to its own dispatch
        // result.
        when(player.injectEvent(any())).thenReturn(false);
        assertFalse(activity.dispatchKeyEvent(multiple));
        assertFalse(activity.dispatchTouchEvent(touch));
    }

    @Test
    public void engineCallbacksMoveTaskBackAndKillProcess() throws Exception {
        UnityPlayerActivity activity = launch(null).setup().get();
        // An unload moves the task back; a quit kills this app's own process, which ShadowProcess
        // records rather than exiting.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        activity.onUnityPlayerQuitted();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void startActivityTellsPluginAndStartsEvenWhenPluginFails() throws Exception {
        UnityPlayerActivity activity = launch(null).setup().get();
        AHPlugin plugin = mock(AHPlugin.class);
        // The static mock lasts only inside the try block, and closing it restores
        // AHPlugin.getInstance.
        try (MockedStatic<AHPlugin> statics = mockStatic(AHPlugin.class)) {
            statics.when(AHPlugin::getInstance).thenReturn(plugin);
            Intent first = new Intent("first");
            activity.startActivity(first);
            verify(plugin).onShow(first);
            // getNextStartedActivity removes the intent it returns, so the check below sees the
            // second launch.
            assertSame(first, shadowOf(activity).getNextStartedActivity());

            Intent second = new Intent("second");
            // Only the second intent throws, so the first call above still succeeds.
            doThrow(new IllegalStateException("plugin down")).when(plugin).onShow(second);
            activity.startActivity(second);
            assertSame(second, shadowOf(activity).getNextStartedActivity());
            // The plugin's exception is caught and logged under the tag "Unity" as "AH error" with
            // the throwable attached, and the launch still goes ahead.
            assertTrue(ShadowLog.getLogsForTag("Unity").stream()
                    .anyMatch(log -> "AH error".equals(log.msg) && log.throwable != null));
        }
    }

    @Test
    public void getOaidReadsSavedOaidOrEmpty() throws Exception {
        UnityPlayerActivity activity = launch(null).setup().get();
        // With nothing saved, the OAID read gives an empty string rather than null.
        assertEquals("", activity.GetOAID());
        // commit() writes synchronously, so the next read of the "data" preferences sees key
        // "OAID".
        activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit().putString("OAID", "oaid-1").commit();
        assertEquals("oaid-1", activity.GetOAID());
    }
}
