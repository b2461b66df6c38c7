package com.cyletec.framework.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: ViewBinding? = null
    //This property is only valid between onCreateView and onDestroyView.
    protected val binding get() = _binding as VB

    @get:LayoutRes
    protected abstract val contentView: Int

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again each time the view is recreated, for example when returning from the back
        // stack.
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title comes back when this fragment is shown again.
        setFragmentTitle()
    }


    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Null out the binding to avoid leaking the view.
        _binding = null
    }

    /**
     * Sets up the views once they are created.
     *
     * Called from onViewCreated()
     */
    protected abstract fun initLayout()

    /**
     * Change the fragment to have the correct title for the fragment
     */
    abstract fun setFragmentTitle()

    fun showError(@StringRes messageResourceId: Int) {
    }
}
