/*
 * Asks the PackageManager whether packages are installed, or whether any activity resolves an
 * intent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PackageUtil {

    /**
     * Checks every name, without stopping at the first hit. It returns false for a null context or
     * list.
     */
    public static boolean isAnyPackageInstalled(Context context, List<String> packageNames) {
        boolean installed = false;
        if (context != null && packageNames != null) {
            PackageManager pm = context.getPackageManager();
            for (String packageName : packageNames) {
                try {
                    pm.getPackageInfo(packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed, check the next one
                }
            }
        }
        return installed;
    }
    
    public static boolean hasActivityForIntent(PackageManager pm, Intent intent) {
        // Only activities that accept the default category count. A null or empty result means
        // false.
        List<ResolveInfo> activitiesForIntent = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activitiesForIntent != null && activitiesForIntent.size() > 0;
    }
        
}
