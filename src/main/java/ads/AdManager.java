/*
 * Lazily creates one shared manager holding a primary and a secondary ad provider; setAds replaces
 * both at once, and each getter returns null until setAds is called.
 */
package ads;

public class AdManager {
    private static AdManager instance;
    private AdProvider primary;
    private AdProvider secondary;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdProvider getSecondary() {
        return secondary;
    }

    public AdProvider getPrimary() {
        return primary;
    }

    public void setAds(AdProvider primary, AdProvider secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
