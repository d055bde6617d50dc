/*
 * Hosts an ExerciseListFragment for the page index passed in EXTRA_PAGE_NAME. It titles the bar
 * with EXTRA_ACTIVITY_TITLE or, when that is empty or absent, with the name of that page in
 * AppDataManager's exerciseList. When AppDataManager has a homeClass, back and up navigation start
 * that class and finish this activity. Without one, up simply finishes.
 */
package com.cylalor.thirtydaylib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import unnamed.AppDataManager;
import unnamed.ExerciseListFragment;

public class ExerciseListActivity extends BaseActivity {
    public static String EXTRA_PAGE_NAME = "page_name";
    public static String EXTRA_ACTIVITY_TITLE = "TAG_ACTIVITY_TITLE";
    private int pageIndex;
    private String activityTitle = "";

    private void navigateHome() {
        Intent homeIntent = new Intent(ExerciseListActivity.this,
                AppDataManager.getInstance(getApplicationContext()).homeClass);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With a home class set, the home screen is started first, and the normal back handling
        // still runs after it.
        if (AppDataManager.getInstance(getApplicationContext()).homeClass != null) {
            navigateHome();
        }

        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled here, so the default key handling does not
        // run for it.
        if (AppDataManager.getInstance(getApplicationContext()).homeClass != null
                && keyCode == KeyEvent.KEYCODE_BACK) {
            navigateHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (AppDataManager.getInstance(getApplicationContext()).homeClass != null) {
                navigateHome();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public String getPageName() {
        return "动作预览列表页面";
    }

    @Override
    public void initData() {
        this.pageIndex = getIntent().getIntExtra(EXTRA_PAGE_NAME, 0);
        this.activityTitle = getIntent().getStringExtra(EXTRA_ACTIVITY_TITLE);
        ExerciseListFragment exerciseListFragment = new ExerciseListFragment();
        exerciseListFragment.setPageIndex(pageIndex);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, exerciseListFragment);
        transaction.commit();
    }

    @Override
    public void setupActionBar() {
        // The name is looked up even when a title extra exists, so exerciseList needs an entry at
        // pageIndex either way. Example: with no extra, activityTitle is null, TextUtils.isEmpty
        // returns true, and the list name is used.
        String title = AppDataManager.getInstance(getApplicationContext()).exerciseList.get(pageIndex).name;
        if (!TextUtils.isEmpty(activityTitle)) {
            getSupportActionBar().setTitle(activityTitle);
        } else {
            getSupportActionBar().setTitle(title);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
