/*
 * Opens a URL through a view Intent started in a new task, and pins it to a decoded store package
 * when that store seems available. Availability is checked first by asking PackageManager for a
 * launch intent for the package. If none is found, GoogleApiAvailability is asked whether Play
 * services report SUCCESS.
 */
package app.fitness;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.resource2.StringDecoder;

/**
 * Store launcher class for handling opening of app stores and URLs.
 * Provides functionality to detect available stores and open URLs with proper handling.
 */
public class StoreLauncher {
    
    public static final String storePackage = StringDecoder.decode("", "");
    public static final String storeWebUrl = StringDecoder.decode("", "");
    public static final String storeAppUrl = StringDecoder.decode("", "");
    
    private static StoreLauncher instance;
    
    private StoreLauncher() {
        // 私有构造函数，防止外部实例化
    }
    
    /**
     * 获取StoreLauncher的单例实例
     * @return StoreLauncher实例
     */
    public static synchronized StoreLauncher getInstance() {
        if (instance == null) {
            instance = new StoreLauncher();
        }
        return instance;
    }

    /**
     * 打开应用商店或URL
     * @param context 上下文
     * @param url 要打开的URL
     */
    public void openStoreOrUrl(Context context, String url) {
        try {
            final Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(Uri.parse(url));
            // NEW_TASK lets this start from a non-Activity context, such as an Application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            // 如果应用商店可用，设置包名
            if (isStoreAvailable(context)) {
                // With a package set, only that app may handle the intent; if it cannot handle the
                // URI, the start fails with ActivityNotFoundException, which is printed and
                // swallowed.
                intent.setPackage(storePackage);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 检查应用商店是否可用
     * @param context 上下文
     * @return 如果应用商店可用返回true，否则返回false
     */
    public boolean isStoreAvailable(Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            // A non-null launch intent means the package is installed and has a launcher entry.
            // Package-visibility rules on newer Android versions can make this return null even
            // for installed apps.
            if (pm.getLaunchIntentForPackage(storePackage) != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            // Reached when the package check finds nothing or throws. Any result other than
            // SUCCESS, such as SERVICE_MISSING, counts as unavailable.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Reached only when the services check itself throws.
        return false;
    }
}
