/*
 * Hosts the app's main screen: it binds a view pager to a bottom navigation bar so that each menu
 * item jumps to a fixed page. On startup it sends the user to login or to project selection, based
 * on cached user state. It also listens to a shared login-state event from DownloadRepository and
 * navigates to login whenever that event fires.
 */
package com.solronia.jetpackmvvm.study.ui.fragment

import android.os.Bundle
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.app.ext.setupBottomNavigation
import com.solronia.jetpackmvvm.study.databinding.FragmentMainBinding
import com.solronia.jetpackmvvm.study.viewmodel.state.MainViewModel
import com.solronia.yitongjiaoyu.R
import usercache.UserManager

/**
 * 描述　: 项目的主页面Fragment
 */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    override fun createObserver() {
        //监听账户状态，收到通知则跳转到登录界面
        DownloadRepository.instance.loginStateEvent.observeInFragment(this) {
            //跳转到登录
           navigateToLogin(it)
        }
    }

    /**
     * The pager is set up before the navigation listener is attached, since selectTab moves that
     * pager; the login check runs last and takes at most one redirect.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化ViewPager
        mDatabind.mainViewpager.initViewPager(this)

        //设置底部导航栏
        mDatabind.navigation.setupBottomNavigation {
            selectTab(it)
        }
        // 检查登录状态
        if (!UserManager.isLogin()) {
            // 如果用户未登录，跳转到登录页面
            nav().navigateAction(R.id.action_to_loginFragment)
        } else if (UserManager.getProject().groupId == 0) {
            // 如果用户已登录但 groupid 为 0，跳转到选择项目页面
            nav().navigateAction(R.id.action_to_choiceProjectFragment)
        }
    }

    /**
     * The login state is unused; every call navigates to login.
     */
    private fun navigateToLogin(loginState: Boolean) {
        nav().navigateAction(R.id.action_to_loginFragment)
    }

    private fun selectTab(menuItemId: Int) {
        // Menu ids map to pages 0 to 3 in order; any other id leaves the current page unchanged,
        // and false switches pages without a smooth-scroll animation.
        when (menuItemId) {
            R.id.menu_main -> {
                mDatabind.mainViewpager.setCurrentItem(0, false)
            }
            R.id.menu_project -> {
                mDatabind.mainViewpager.setCurrentItem(1, false)
            }
            R.id.menu_system -> {
                mDatabind.mainViewpager.setCurrentItem(2, false)
            }
            R.id.menu_me -> {
                mDatabind.mainViewpager.setCurrentItem(3, false)
            }
        }
    }

}
