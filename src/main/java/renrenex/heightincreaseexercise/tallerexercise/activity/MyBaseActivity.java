/*
 * An abstract base activity that prepares a FragmentSwitcher when the activity is created.
 * Subclasses call addFragment to replace whatever is in R.id.frame_content, and they call
 * getFragment to look up a fragment through the same switcher. Both methods throw
 * NullPointerException if they are called before onCreate has run.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import base.BaseActivity;

import renrenex.heightincreaseexercise.tallerexercise.R;
import app.main.BaseContentFragment;
import app.main2.FragmentSwitcher;

public abstract class MyBaseActivity extends BaseActivity {

    protected View rootView;

    private FragmentManager fragmentManager;

    private FragmentSwitcher fragmentHelper;

    public void addFragment(BaseContentFragment fragment) {
        fragmentHelper.replaceFragment(fragment, R.id.frame_content);
    }

    public BaseContentFragment getFragment(int resid) {
        return fragmentHelper.getFragment(resid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById returns null if layout_root is not in the content view at this point, and
        // rootView then stays null.
        rootView = findViewById(R.id.layout_root);
        fragmentManager = getSupportFragmentManager();
        fragmentHelper = new FragmentSwitcher(this, fragmentManager);
    }
}
