package app.fitness;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash logging utility class
 * Implements singleton pattern, uses Firebase Crashlytics to record crash messages
 */
public class CrashLogger {
    public static CrashLogger instance;
    
    /**
     * Get singleton instance
     */
    public static CrashLogger getInstance() {
        if (instance == null) {
            instance = new CrashLogger();
        }
        return instance;
    }
    
    /**
     * Log crash message to Firebase
     * @param message Message to log
     */
    public void logMessage(String message) {
        try {
            if (message != null && !"".equals(message)) {
                FirebaseCrashlytics.getInstance();
                FirebaseCrashlytics.getInstance().c(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
