/*
 * Sets the activity's layout and gives its NavHostFragment a navigation graph on first creation.
 */
package com.solronia.jetpackmvvm.study.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.solronia.yitongjiaoyu.R

/** The MVVM app's navigation host: the graph main_navation, starting at MainFragment. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mvvm_main)
        val host = supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        // Only on a fresh start: after recreation the host restores its own graph and back stack,
        // which setGraph would reset.
        if (savedInstanceState == null) {
            host.navController.setGraph(R.xml.main_navation)
        }
    }
}
