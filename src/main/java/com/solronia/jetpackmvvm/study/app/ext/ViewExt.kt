/*
 * View helpers for the screens: visibility, dialogs, the main pager with its bottom navigation and
 * title tabs, LoadSir state pages, list setup, a red-digit text, a WeChat mini-program launch and
 * press feedback. TitleNavigator links to a ViewPager2 both ways: a tab tap sets the current item,
 * and the pager's callbacks recolor the tabs.
 */
package com.solronia.jetpackmvvm.study.app.ext

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.solronia.jetpackmvvm.study.app.weight.loadCallBack.EmptyCallback
import com.solronia.jetpackmvvm.study.app.weight.loadCallBack.ErrorCallback
import com.solronia.jetpackmvvm.study.app.weight.loadCallBack.LoadingCallback
import com.solronia.jetpackmvvm.study.ui.fragment.course.CourseFragment
import com.solronia.jetpackmvvm.study.ui.fragment.exercise.ExerciseFragment
import com.solronia.jetpackmvvm.study.ui.fragment.home.NewHomeFragment
import com.solronia.jetpackmvvm.study.ui.fragment.me.MeFragment
import com.solronia.yitongjiaoyu.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * A dialog around [view] with an agree and a disagree button; each closes it first. With
 * [clickfilter] false it cannot be closed by back or a touch outside.
 */
fun Activity.showCustomDialog(
    title: String, okBtnText: String, disagreeBtnText: String,
    okBtnListener: (AlertDialog) -> Unit, disAgree: () -> Unit, view: View, clickfilter: Boolean
): AlertDialog {
    // lateinit lets the button lambdas reach the dialog that create() builds afterwards; they run
    // only once it is shown.
    lateinit var dialog: AlertDialog
    // With clickfilter false, setCancelable blocks both back and a touch outside.
    dialog = AlertDialog.Builder(this).setTitle(title).setView(view).setCancelable(clickfilter)
        .setPositiveButton(okBtnText) { d, _ -> d.dismiss(); okBtnListener(dialog) }
        .setNegativeButton(disagreeBtnText) { d, _ -> d.dismiss(); disAgree() }
        .create()
    dialog.show()
    return dialog
}

/**
 * Asks [message]: the button that reads [actionText] (e.g. 退出) runs [onPositive]; the one that
 * reads [cancelText] (e.g. 取消) closes the dialog.
 */
fun Fragment.showConfirm(message: String, actionText: String = "确定", cancelText: String = "取消",
                         onPositive: (DialogInterface) -> Unit) {
    // A null listener on the cancel button only closes the dialog, which AlertDialog does for
    // every button.
    AlertDialog.Builder(requireActivity()).setTitle("温馨提示").setMessage(message)
        .setPositiveButton(actionText) { d, _ -> onPositive(d) }
        .setNegativeButton(cancelText, null).show()
}

/** The main pages (home, live, study, me) in the pager, turned only by the bottom navigation. */
fun ViewPager2.initViewPager(fragment: Fragment): ViewPager2 {
    // Page order follows the bottom menu; with swiping off, pages change only when code sets
    // currentItem.
    initViewPager(fragment, listOf(NewHomeFragment(), ExerciseFragment(), CourseFragment(), MeFragment()), false)
    // A limit of 4 with four pages keeps every page alive, so switching tabs never rebuilds one.
    offscreenPageLimit = 4
    return this
}

/** [fragments] as the pages; the list may grow later (the indicator's binding refreshes the pager). */
fun ViewPager2.initViewPager(fragment: Fragment, fragments: List<Fragment>, isUserInputEnabled: Boolean = true): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        // Reads the list at call time, so a list that grew shows its new pages after
        // notifyDataSetChanged.
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/** Reports the chosen menu item's id. */
fun BottomNavigationView.setupBottomNavigation(onSelected: (Int) -> Unit): BottomNavigationView {
    setOnItemSelectedListener {
        onSelected(it.itemId)
        true
    }
    return this
}

/** Tabs of [titles] over [viewPager]: a tap turns the pager, the pager marks its tab. */
fun MagicIndicator.initMagicIndicator(viewPager: ViewPager2, titles: List<String>,
                                      selectedColor: Int = R.color.mvvm_primary, isAdjustMode: Boolean = false) {
    // selectedColor is a color resource id, resolved here; a tab tap only moves the pager, and the
    // pager's callback then recolors the tabs.
    val strip = TitleNavigator(this, titles, ContextCompat.getColor(context, selectedColor), isAdjustMode) {
        viewPager.currentItem = it
    }
    setNavigator(strip)
    // Refreshes the pager, so pages added to its list before this call are shown.
    viewPager.adapter?.notifyDataSetChanged()
    // Forwards every pager event to the indicator, which passes it on to TitleNavigator.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = this@initMagicIndicator.onPageSelected(position)
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) =
            this@initMagicIndicator.onPageScrolled(position, offset, offsetPixels)
        override fun onPageScrollStateChanged(state: Int) = this@initMagicIndicator.onPageScrollStateChanged(state)
    })
    // Colors the tab of the current page at once, without waiting for a page change.
    strip.onPageSelected(viewPager.currentItem)
}

/**
 * A LinearLayout of TextView tabs; the indicator is used only for its context.
 */
private class TitleNavigator(indicator: MagicIndicator, private val titles: List<String>, private val selectedColor: Int,
                             private val isAdjustMode: Boolean, private val onTab: (Int) -> Unit) :
    LinearLayout(indicator.context), IPagerNavigator {

    /**
     * Constructor properties are already assigned when init runs, so the tabs can be built here.
     */
    init {
        notifyDataSetChanged()
    }

    override fun notifyDataSetChanged() {
        removeAllViews()
        // Tab i is page i. With isAdjustMode, each tab gets width 0 and weight 1 to share the
        // width evenly; otherwise tabs size to their text. The padding is 24 raw pixels.
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(24, 0, 24, 0)
                setOnClickListener { onTab(index) }
            }, LayoutParams(if (isAdjustMode) 0 else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, if (isAdjustMode) 1f else 0f))
        }
    }

    /**
     * Every child is a TextView added above; the one at position gets selectedColor, and the rest
     * get dark gray.
     */
    override fun onPageSelected(position: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i == position) selectedColor else Color.DKGRAY)
        }
    }

    /**
     * Empty, so colors switch only when a page is selected, not during a swipe.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}

/** Puts [view] under LoadSir, showing the loading page; a tap on a state page calls [callback]. */
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    // LoadSir calls this listener when a state page is tapped.
    val loadService = LoadSir.getDefault().register<Any>(view) { callback() }
    loadService.showLoading()
    return loadService
}

fun LoadService<*>.showLoading() = showCallback(LoadingCallback::class.java)

fun LoadService<*>.showEmpty() = showCallback(EmptyCallback::class.java)

/** The error page with [message]. */
fun LoadService<*>.showError(message: String = "") {
    // Changes the error page's view before it is shown. The view is cast to TextView, so that
    // page's root must be one; an empty message keeps the layout's own text.
    setCallBack(ErrorCallback::class.java) { _, view ->
        if (message.isNotEmpty()) (view as TextView).text = message
    }
    showCallback(ErrorCallback::class.java)
}

fun RecyclerView.init(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>): RecyclerView {
    layoutManager = layoutManger
    // Lets item changes skip relayout of the RecyclerView itself, so its size must not depend on
    // its contents.
    setHasFixedSize(true)
    adapter = bindAdapter
    return this
}

fun SwipeRefreshLayout.setOnRefresh(onRefresh: () -> Unit) {
    // The refresh spinner takes the app's primary color, and each pull calls onRefresh.
    setColorSchemeColors(ContextCompat.getColor(context, R.color.mvvm_primary))
    setOnRefreshListener { onRefresh() }
}

/** List item animation: 0 none, otherwise BaseQuickAdapter.AnimationType number [mode] (1 to 5). */
fun applyAdapterAnimation(adapter: BaseQuickAdapter<*, *>, mode: Int) {
    // Mode maps to values()[mode - 1], so mode 2 gives the second type; 0, negatives and numbers
    // past the count turn animation off.
    if (mode in 1..BaseQuickAdapter.AnimationType.values().size) {
        adapter.animationEnable = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    } else {
        adapter.animationEnable = false
    }
}

/** The exam countdown with its numbers marked in red. */
fun String.formatExamTime(): Spanned {
    val text = SpannableString(this)
    // Each run of digits gets its own red span; for "12 d 3 h", ranges 0..1 and 5..5 become spans
    // [0,2) and [5,6), since the span end is exclusive.
    Regex("\\d+").findAll(this).forEach {
        text.setSpan(ForegroundColorSpan(Color.RED), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

/**
 * Opens the WeChat mini program page [path] through the WeChat SDK; where WeChat is missing or
 * does not take the request, tells the user WeChat is needed.
 */
fun Fragment.launchMiniProgram(path: String) {
    val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WX_APP_ID")
    val req = WXLaunchMiniProgram.Req()
    req.userName = "YOUR_WX_MINI_PROGRAM_ID"
    req.path = path
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    // sendReq returns false when the request cannot be handed to WeChat, which triggers the
    // install hint.
    if (!api.sendReq(req)) {
        android.widget.Toast.makeText(requireContext(), "请先安装微信", android.widget.Toast.LENGTH_SHORT).show()
    }
}

/** Dims the view while it is pressed. */
fun View.setClickFeedback() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            // Down dims the view to 0.6, and up or cancel restore 1, so a press taken over by a
            // scrolling parent still ends undimmed.
            android.view.MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        // Returns false so the touch is not consumed and the view's click listener still fires.
        false
    }
}
