// Stand-in for leqilib's AHPlugin, an outside helper library that no registry serves: it logs
// each activity launch that it is told of and does nothing more.
package cn.cymezo.leqilib;

import android.content.Intent;
import android.util.Log;

public class AHPlugin {
    private static final AHPlugin INSTANCE = new AHPlugin();

    public static AHPlugin getInstance() {
        return INSTANCE;
    }

    public void onShow(Intent intent) {
        Log.d("AHPlugin", "onShow " + intent);
    }
}
