package app.fitness;

import purchase.PurchaseHelper;

/** Whether the user has the paid features (billing answers unpaid in this build). */
public class FitnessState {
    public static boolean hasAccess() {
        return PurchaseHelper.isPurchased();
    }
}
