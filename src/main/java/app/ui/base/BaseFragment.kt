/*
 * Base for fragments that only name a layout: onCreateView inflates it and onViewCreated then
 * calls initView, where views can be found.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Fragment that inflates [getLayoutId] and then calls [initView]. */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    open fun initView() {}

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
