/*
 * Puts content fragments into a container and keeps one lazily built fragment per tab index.
 * getFragment returns the cached instance for an index from 0 to 3, building PlanFragment,
 * TipsFragment, ReportFragment or ReminderSettingFragment on the first request. replaceFragment
 * commits a back-stacked replace and records each fragment in a list once.
 */
package app.main2;

import app.main.BaseContentFragment;

import app.userprofile.report.ReportFragment;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentSwitcher {
    private FragmentManager fragmentManager = null;
    private ArrayList<BaseContentFragment> addedFragments = new ArrayList<>();
    private Context context;
    private Map<Integer, BaseContentFragment> fragmentCache;

    public FragmentSwitcher(Context context, FragmentManager frgManager) {
        this.context = context;
        this.fragmentManager = frgManager;

        fragmentCache = new HashMap<>();
    }

    public void replaceFragment(BaseContentFragment fragment, int rootId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(rootId, fragment);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the replace go through even after the host has saved its
        // state, so the change may not survive a restore.
        transaction.commitAllowingStateLoss();

        // The contains check keeps the list free of duplicates when the same cached fragment is
        // shown again.
        if (!addedFragments.contains(fragment)) addedFragments.add(fragment);

    }

    public BaseContentFragment getFragment(int index) {
        BaseContentFragment fragment = null;

        if ( (fragmentCache != null) && (fragmentCache.containsKey(index)) ) {
            fragment = fragmentCache.get(index);
        }

        // An index outside 0 to 3 leaves fragment null. That null is still put in the cache under
        // the index, so later calls for it also return null.
        if (fragment == null) {
            if (index == 2) {
                fragment = new ReportFragment();
            } else if (index == 3) {
                fragment = new ReminderSettingFragment();
            } else if (index == 0) {
                fragment = new PlanFragment();
            } else if (index == 1) {
                fragment = new TipsFragment();
            }

            fragmentCache.put(index, fragment);
        }

        return fragment;
    }

}
