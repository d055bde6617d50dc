package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import base.BaseActivity;

/**
 * Base of the main screen's tab fragments (and the unit settings page). onCreateView inflates
 * getLayoutId(); onViewCreated fills the host fields (initBase()) and then runs bindViews(),
 * initView(), initViews(), setupViews(), setupListeners() and initData() in that order.
 */
public abstract class BaseContentFragment extends Fragment {

    /** The host's context, set on attach. */
    protected Context context;
    /** The application context, set on attach. */
    protected Context appContext;
    /** The host activity, set on attach. */
    protected Activity hostActivity;
    /** The host as a BaseActivity (null when the host is another activity). */
    protected BaseActivity activity;
    /** Same as activity. */
    protected BaseActivity baseActivity;
    /** The host's toolbar, set by initBase(). */
    protected Toolbar titleBar;

    protected View rootView;

    private final SparseArray<View> viewCache = new SparseArray<>();

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        initBase();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initBase();
        bindViews();
        initView();
        initViews();
        setupViews();
        setupListeners();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
        rootView = null;
    }

    /** Fills context, appContext, hostActivity, activity, baseActivity and titleBar from the host. */
    public void initBase() {
        Context ctx = getContext();
        if (ctx != null) {
            context = ctx;
            appContext = ctx.getApplicationContext();
        }
        hostActivity = getActivity();
        if (hostActivity instanceof BaseActivity) {
            activity = (BaseActivity) hostActivity;
            baseActivity = activity;
            titleBar = activity.getToolbar();
        }
    }

    public void bindViews() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupListeners() {
    }

    public void initData() {
    }

    /** The fragment's root view. */
    public View getContainerView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /** Like findViewById, but keeps each view found until the view is destroyed. */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        viewCache.clear();
    }
}
