/*
 * Recipe fragment that carries a Food in its argument Bundle and shows a native ad from the shared
 * NativeAdManager singleton. onCreate starts a preload. onViewCreated initialises the page and
 * resource helpers, finds the ad container, tries an immediate show and registers a load callback
 * that shows the ad when it arrives. The ad is shown again each time the fragment becomes
 * unhidden.
 */
package app.main2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zaldadex.workout.recipe.Food;

import app.nativead.NativeAdCallbacks;
import app.nativead.NativeAdManager;
import app.pageinit.PageInit;
import app.recipe.BaseFragmentWithAd;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import app.resourceinit.ResourceInit;

public class FoodRecipeFragment extends BaseFragmentWithAd {
    public static FoodRecipeFragment newInstance(Food food) {
        FoodRecipeFragment fragment = new FoodRecipeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode("", ""), food);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned in onViewCreated and null before that.
     */
    private ViewGroup adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAdManager.getInstance().preload(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            NativeAdManager.getInstance().show(getActivity(), adContainer);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageInit.init(requireContext());
        ResourceInit.init(requireContext());
        adContainer = view.findViewById(ResourceIds.ad_container);
        // The container is made visible here only when show reports success. Otherwise it keeps
        // its layout visibility until the load callback fires.
        if (NativeAdManager.getInstance().show(getActivity(), adContainer)) {
            adContainer.setVisibility(View.VISIBLE);
        }
        NativeAdManager.getInstance().setCallback(new NativeAdCallbacks.Callback() {
            @Override
            public void onAdLoaded() {
                try {
                    // The load callback can arrive after the fragment is detached, so it returns
                    // without touching the views.
                    if (!isAdded()) {
                        return;
                    }
                    adContainer.setVisibility(View.VISIBLE);
                    NativeAdManager.getInstance().show(getActivity(), adContainer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
