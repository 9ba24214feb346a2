/*
 * Builds an activity's data binding and view model by reflection from the classes given as its
 * type arguments, then hands over to initView with both ready.
 */
package com.solronia.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/** An activity with a view model and a data binding, both named by its type arguments. */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var binding: DB

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = application
        // The runtime class's direct superclass must carry concrete classes, with argument 0 the
        // view model and argument 1 the binding; otherwise a cast here or below throws.
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        binding = (type.actualTypeArguments[1] as Class<*>).getMethod("inflate", android.view.LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DB
        // Lets LiveData used in the layout's expressions update the views while the activity
        // lives.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        initView(savedInstanceState)
    }
}
