/*
 * Abstract Fragment base whose onCreate only hands the saved state to the framework
 * implementation.
 */
package app.main2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
