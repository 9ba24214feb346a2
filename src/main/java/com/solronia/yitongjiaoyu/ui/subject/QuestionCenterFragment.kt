/*
 * Shows one subject page of the question centre for a given subject id, tikutypeid and Type, as a
 * two-level expandable list of entries. Arguments written by newInstance are read in onCreate;
 * onCreateView then builds ExpandableAdapter from the lazily made FirstItem and SecondItem, loads
 * Test, Error or Favorite data through getData and wires clicks in initView, while Begin data is
 * loaded in onResume instead. Every loader parses two JSON arrays, entries and subjects, and
 * arranges the entries into the shared list of BaseNode roots. A click on an entry fetches its
 * questions, stores them in QuestionBeanUtils.questionBean and starts ChoiceActivity with a "from"
 * code naming the source. initData and getCommonResult form a second path that fills otherList
 * through getTestBottomList and handles collection changes with OtherAdapter.
 */
package com.solronia.yitongjiaoyu.ui.subject

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.OtherAdapter
import com.solronia.yitongjiaoyu.adapter.bean.Type
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionBean
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentQuestionCenterBinding
import com.solronia.yitongjiaoyu.ui.subject.bean.AnswerBeanListData
import com.solronia.yitongjiaoyu.ui.subject.bean.CollectBean
import com.solronia.yitongjiaoyu.ui.subject.bean.ErrorBean
import com.solronia.yitongjiaoyu.ui.subject.bean.ExamNameBean
import com.solronia.yitongjiaoyu.ui.subject.bean.FirstItem
import com.solronia.yitongjiaoyu.ui.subject.bean.OtherBean
import com.solronia.yitongjiaoyu.ui.subject.bean.SecondItem
import com.solronia.yitongjiaoyu.ui.subject.bean.SubjectBeanNew
import com.solronia.yitongjiaoyu.ui.subject.bean.TestRecordBean

/**
 * Request tag for the HttpUtils.ICommonResult path; the lambda-based requests pass the literal
 * "QuestionCenterFragment", which equals this value, and check for it in their callbacks.
 */
private const val TAG = "QuestionCenterFragment"
/**
 * Argument keys, written by newInstance and read back by onCreate and initData.
 */
private const val SUBJECT_ID = "subjectid"
private const val TIKU_TYPE_ID = "tikutypeid"
private const val TYPE = "type"

class QuestionCenterFragment : NewBaseFragment(), HttpUtils.ICommonResult {

    /**
     * Both ids come from arguments, may be null, and are passed to every request as they are.
     */
    private var subjectID: String? = null
    private var tikuTypeID: String? = null
    /**
     * Set only from arguments in onCreate; a fragment created without them leaves it unset, and
     * the first read of type throws.
     */
    private lateinit var type: Type
    /**
     * Resolved on first use, which happens in the request calls after the fragment has a context.
     */
    private val username by lazy { SharedpreferencesUtil.getUserName(context) }
    /**
     * Root nodes handed to myAdapter; each loader clears and refills it, and the Begin loader in
     * onResume shares it with the loaders in getData.
     */
    private val list = mutableListOf<BaseNode>()
    private lateinit var myAdapter: ExpandableAdapter
    /**
     * Lazy so that both providers are built with the type read in onCreate; they are first touched
     * in onCreateView.
     */
    private val firstItem by lazy {FirstItem(type)}
    private val secondItem by lazy { SecondItem(type) }
    /**
     * The flat list of the question centre (getTestBottomList): rows of OtherBean, shown by
     * otherAdapter. In the Favorite type it also removes checked items from favorites in one batch.
     */
    private var otherList: MutableList<OtherBean> = mutableListOf()
    /**
     * Created only when a getTestBottomList response parses successfully; the fallback branch of
     * getCommonResult uses it and throws if no such response has arrived.
     */
    private lateinit var otherAdapter: OtherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            subjectID = it.getString(SUBJECT_ID)
            tikuTypeID = it.getString(TIKU_TYPE_ID)
            // The cast throws if the bundle holds no Type under this key.
            type = it.getSerializable(TYPE) as Type
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentQuestionCenterBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // setBinding assigns _binding, so binding can be read from here on.
        setBinding(inflater, container)
        binding.apply {
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            myAdapter = ExpandableAdapter(firstItem,secondItem)
            recycler.adapter = myAdapter
        }

        // getData does nothing for Type.Begin, whose data comes from onResume.
        getData()
        initView()
        return binding.root
    }


    /**
     * Begin pages reload on every resume, including the first one right after onCreateView, so the
     * tree is rebuilt whenever the page returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        if (type == Type.Begin) {
            showLoading()
            // The reply's tag is compared with the one sent, and dismissLoading runs only on a
            // match.
            HttpUtils.subjectList("QuestionCenterFragment", username, tikuTypeID, subjectID) { flag, result ->
                if (flag == "QuestionCenterFragment") {
                    dismissLoading()
                    result?.let {
                        val code = it.code
                        val data = it.data
                        val data1 = it.data1

                        if (code == "1") {
                            // Both arrays must be non-blank; otherwise the list and the adapter
                            // are left as they were.
                            if (!data.isNullOrBlank() && !data1.isNullOrBlank()) {
                                list.clear()
                                val itemList = Gson().fromJson<List<ExamNameBean>>(
                                    data,
                                    object : TypeToken<List<ExamNameBean>>() {}.type
                                )
                                val itemList1 = Gson().fromJson<List<SubjectBeanNew>>(
                                    data1,
                                    object : TypeToken<List<SubjectBeanNew>>() {}.type
                                )

                                // Tree rule shared by every loader: entries whose subjectid equals
                                // the first subject's id become childless top-level rows, and only
                                // when none match are entries grouped under that subject's
                                // sub-categories. For example, with first subject S and
                                // sub-categories T1 and T2, entries tagged T1 form a T1 group, T2
                                // is dropped if no entry carries its id, and an entry tagged with
                                // any other id appears nowhere. Subjects after the first are never
                                // read.
                                if (itemList.isNotEmpty() && itemList1.isNotEmpty()) {

                                    for (examNameBean in itemList) {
                                        if (examNameBean.subjectid == itemList1[0].id) {
                                            val node = FirstItem.FirstNode(examNameBean, null)
                                            list.add(node)
                                        }
                                    }

                                    // Nothing belongs to the subject itself: group the entries under its sub-categories
                                    if (list.isEmpty()){

                                        // Its data list of sub-categories may be null or empty, in
                                        // which case the tree stays empty.
                                        itemList1[0].data?.let {data->
                                            if (data.isNotEmpty()) {
                                                for (typeData in data) {
                                                    val childList = mutableListOf<BaseNode>()
                                                    for (examNameBean in itemList) {
                                                        if (examNameBean.subjectid == typeData.id) {
                                                            val node = SecondItem.SecondNode(examNameBean)
                                                            childList.add(node)
                                                        }
                                                    }
                                                    // Sub-categories with no entries get no group row,
                                                    // so an empty group never appears.
                                                    if (childList.isNotEmpty()) {
                                                        val node = FirstItem.FirstNode(typeData, childList)
                                                        list.add(node)
                                                    }
                                                }

                                            }
                                        }
                                    }

                                }

                                // Also called when both arrays parsed empty, which clears the
                                // shown tree.
                                myAdapter.setList(list)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Registers child click ids and one listener whose branch is chosen by type: Test, Error and
     * Favorite rows toggle groups and open records, wrong lists or favourites, while Begin rows
     * open exam questions.
     */
    fun initView() {

        // Only these ids reach the listener below; ids that the current type's branch does not
        // handle are ignored there.
        myAdapter.addChildClickViewIds(
            R.id.content,
            R.id.content1,
            R.id.answer,
            R.id.go,
            R.id.edit,
            R.id.answer1,
            R.id.go1,
            R.id.edit1
        )

        // position indexes the adapter's flattened rows. The casts assume content, answer and go
        // belong to a FirstNode row and the ids ending in 1 to a SecondNode row; any other row
        // type throws ClassCastException.
        myAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (type) {

                Type.Test-> {
                    when (view.id) {

                        R.id.content -> {
                            // Toggles the group at this row; the same toggle appears in the Error
                            // and Favorite branches.
                            val node = adapter.data[position] as FirstItem.FirstNode
                            if (node.isExpanded) {
                                myAdapter.collapse(position)
                            } else myAdapter.expand(position)
                        }
                        R.id.answer -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            // answer opens the saved record through getRecord, while go restarts
                            // the same entry's questions through getSubject with the same id and
                            // name.
                            getRecord(node.testRecordBean.id, node.testRecordBean.name)
                        }

                        R.id.go -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            getSubject(node .testRecordBean.id, node .testRecordBean.name)
                        }

                        R.id.answer1 -> {
                            val node = adapter.data[position] as SecondItem.SecondNode
                            getRecord(node.testRecordBean.id, node.testRecordBean.name)
                        }

                        R.id.go1 -> {
                            val node = adapter.data[position] as SecondItem.SecondNode
                            getSubject(node .testRecordBean.id, node .testRecordBean.name)
                        }
                    }
                }
                Type.Error->{
                    when (view.id) {

                        R.id.content -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            if (node.isExpanded) {
                                myAdapter.collapse(position)
                            } else myAdapter.expand(position)
                        }

                        R.id.answer -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            // Error rows read errorBean and open the wrong-answer list through
                            // getWrong.
                            getWrong(node.errorBean.id, node.errorBean.name)
                        }

                        R.id.go -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            getSubject(node .errorBean.id, node .errorBean.name)
                        }

                        R.id.answer1 -> {
                            val node = adapter.data[position] as SecondItem.SecondNode
                            getWrong(node.errorBean.id, node.errorBean.name)
                        }

                        R.id.go1 -> {
                            val node = adapter.data[position] as SecondItem.SecondNode
                            getSubject(node .errorBean.id, node .errorBean.name)
                        }
                    }
                }
                Type.Favorite->{
                    when (view.id) {

                        R.id.content -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            if (node.isExpanded) {
                                myAdapter.collapse(position)
                            } else myAdapter.expand(position)
                        }

                        R.id.answer -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            // Favorite rows read collectBean and open the saved questions through
                            // getCollect.
                            getCollect(node.collectBean.id, node.collectBean.name)
                        }

                        R.id.go -> {
                            val node = adapter.data[position] as FirstItem.FirstNode
                            getSubject(node .collectBean.id, node .collectBean.name)
                        }

                        R.id.answer1 -> {
                            val node = adapter.data[position] as SecondItem.SecondNode
                            getCollect(node.collectBean.id, node.collectBean.name)
                        }

                        R.id.go1 -> {
                            val node = adapter.data[position] as SecondItem.SecondNode
                            getSubject(node .collectBean.id, node .collectBean.name)
                        }
                    }
                }
                else->{
                    when (view.id) {

                        // For Begin and any other type, content and edit act the same.
                        R.id.content,R.id.edit -> {
                            val firstNode = adapter.data[position] as FirstItem.FirstNode
                            val list = firstNode.childNode
                            // A leaf entry opens its questions directly, a group toggles open/closed
                            if (list.isNullOrEmpty()){
                                getSubject(firstNode.examNameBean.id,firstNode.examNameBean.examname)
                            }else{
                                if (firstNode.isExpanded) {
                                    myAdapter.collapse(position)
                                } else myAdapter.expand(position)
                            }

                        }
                        // Second-level rows have no children, so they always open their questions.
                        R.id.content1,R.id.edit1 -> {
                            val node = adapter.data[position] as SecondItem.SecondNode
                            getSubject(node.examNameBean.id,node.examNameBean.examname)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the list endpoint and bean type by type; Test, Error and Favorite then apply the same
     * tree rule as the Begin loader in onResume.
     */
    fun getData() {

        when (type) {
            Type.Begin -> {}

            Type.Test -> {
                // Shown here and closed only by the callback with the matching tag.
                showLoading()
                HttpUtils.subexam_list("QuestionCenterFragment", username, tikuTypeID, subjectID) { flag, result ->
                    if (flag == "QuestionCenterFragment") {
                        dismissLoading()
                        result?.let {
                            val code = it.code
                            val data = it.data
                            val data1 = it.data1

                            if (code == "1") {
                                if (!data.isNullOrBlank() && !data1.isNullOrBlank()) {
                                    list.clear()
                                    val itemList = Gson().fromJson<List<TestRecordBean>>(
                                        data,
                                        object : TypeToken<List<TestRecordBean>>() {}.type
                                    )
                                    val itemList1 = Gson().fromJson<List<SubjectBeanNew>>(
                                        data1,
                                        object : TypeToken<List<SubjectBeanNew>>() {}.type
                                    )

                                    if (itemList.isNotEmpty() && itemList1.isNotEmpty()) {

                                        // Top-level rows built here carry no children, so
                                        // FirstNode is given null for them.
                                        for (testRecordBean in itemList) {
                                            if (testRecordBean.subjectid == itemList1[0].id) {
                                                val node = FirstItem.FirstNode(testRecordBean, null)
                                                list.add(node)
                                            }
                                        }

                                        if (list.isEmpty()){

                                            itemList1[0].data?.let {data->
                                                if (data.isNotEmpty()) {
                                                    for (typeData in data) {
                                                        val childList = mutableListOf<BaseNode>()
                                                        for (testRecordBean in itemList) {
                                                            if (testRecordBean.subjectid == typeData.id) {
                                                                val node = SecondItem.SecondNode(testRecordBean)
                                                                childList.add(node)
                                                            }
                                                        }
                                                        if (childList.isNotEmpty()) {
                                                            // A group row wraps the sub-category itself, with
                                                            // its entries as children.
                                                            val node = FirstItem.FirstNode(
                                                                typeData, childList
                                                            )
                                                            list.add(node)
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                    // Runs only when both arrays were non-blank, as in the Begin
                                    // loader.
                                    myAdapter.setList(list)
                                }
                            }

                        }
                    }
                }
            }
            // Same shape as Test, with ErrorBean entries from wrongList, but the clearing and
            // setList steps differ.
            Type.Error -> {
                showLoading()
                HttpUtils.wrongList("QuestionCenterFragment", username, tikuTypeID, subjectID) { flag, result ->
                    if (flag == "QuestionCenterFragment") {
                        dismissLoading()
                        result?.let {
                            val code = it.code
                            val data = it.data
                            val data1 = it.data1

                            if (code == "1") {
                                if (!data.isNullOrBlank() && !data1.isNullOrBlank()) {

                                    val itemList = Gson().fromJson<List<ErrorBean>>(
                                        data,
                                        object : TypeToken<List<ErrorBean>>() {}.type
                                    )
                                    val itemList1 = Gson().fromJson<List<SubjectBeanNew>>(
                                        data1,
                                        object : TypeToken<List<SubjectBeanNew>>() {}.type
                                    )

                                    // Here the list is cleared only after both arrays have parsed,
                                    // unlike the Test and Favorite branches.
                                    list.clear()
                                    if (itemList.isNotEmpty() && itemList1.isNotEmpty()) {

                                        for (errorBean in itemList) {
                                            if (errorBean.subjectid == itemList1[0].id) {
                                                val node = FirstItem.FirstNode(errorBean, null)
                                                list.add(node)
                                            }
                                        }
                                        if (list.isEmpty()){
                                            itemList1[0].data?.let {data->
                                                if (data.isNotEmpty()) {
                                                    for (typeData in data) {
                                                        val childList = mutableListOf<BaseNode>()
                                                        for (errorBean in itemList) {
                                                            if (errorBean.subjectid == typeData.id) {
                                                                val node = SecondItem.SecondNode(errorBean)
                                                                childList.add(node)
                                                            }
                                                        }
                                                        if (childList.isNotEmpty()) {
                                                            val node = FirstItem.FirstNode(
                                                                typeData, childList
                                                            )
                                                            list.add(node)
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // Unlike the other loaders, this runs for every callback with the matching
                        // tag: with a null result, a code other than "1" or a blank array, the
                        // list is not cleared and the adapter receives its previous contents
                        // again.
                        myAdapter.setList(list)
                    }
                }
            }
            Type.Favorite -> {
                showLoading()
                // Same flow as the Test branch, with CollectBean entries from collectList.
                HttpUtils.collectList("QuestionCenterFragment", username, tikuTypeID, subjectID) { flag, result ->
                    if (flag == "QuestionCenterFragment") {
                        dismissLoading()
                        result?.let {
                            val code = it.code
                            val data = it.data
                            val data1 = it.data1

                            if (code == "1") {
                                if (!data.isNullOrBlank() && !data1.isNullOrBlank()) {
                                    list.clear()
                                    val itemList = Gson().fromJson<List<CollectBean>>(
                                        data,
                                        object : TypeToken<List<CollectBean>>() {}.type
                                    )
                                    val itemList1 = Gson().fromJson<List<SubjectBeanNew>>(
                                        data1,
                                        object : TypeToken<List<SubjectBeanNew>>() {}.type
                                    )

                                    if (itemList.isNotEmpty() && itemList1.isNotEmpty()) {
                                        for (collectBean in itemList) {
                                            if (collectBean.subjectid == itemList1[0].id) {
                                                val node = FirstItem.FirstNode(collectBean, null)
                                                list.add(node)
                                            }
                                        }
                                        if (list.isEmpty()){
                                            itemList1[0].data?.let {data->
                                                if (data.isNotEmpty()) {
                                                    for (typeData in data) {
                                                        val childList = mutableListOf<BaseNode>()
                                                        for (collectBean in itemList) {
                                                            if (collectBean.subjectid == typeData.id) {
                                                                val node = SecondItem.SecondNode(collectBean)
                                                                childList.add(node)
                                                            }
                                                        }
                                                        if (childList.isNotEmpty()) {
                                                            val node = FirstItem.FirstNode(
                                                                typeData, childList
                                                            )
                                                            list.add(node)
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }


                                    myAdapter.setList(list)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Not attached here, since the fragment's view is attached by the fragment manager after
        // onCreateView returns.
        _binding = FragmentQuestionCenterBinding.inflate(inflater,container,false)
        return binding
    }

    /**
     * Loads the flat list of one subject, bank and type with the header that goes with it.
     */
    fun initData() {
        // Reads the same arguments as onCreate again, so the fields match what newInstance stored.
        arguments?.let {
            subjectID = it.getString(SUBJECT_ID)
            // Any of these may be null if the fragment was not created with newInstance; the
            // cast below would then throw.
            type = it.getSerializable(TYPE) as Type
            tikuTypeID = it.getString(TIKU_TYPE_ID)
        }
        showLoading()
        // showLoading runs before the type check; Test, Error and Favorite each send a list
        // request whose reply closes it.
        when(type) {
            Type.Test -> {
                binding.collection.text = "做题记录"
                // Test shows the tips line and hides the collection button.
                binding.tips.visibility = View.VISIBLE
                binding.collection.visibility = View.GONE
                // Each type's list request uses the bare TAG, which getCommonResult matches
                // exactly.
                HttpUtils.getTestBottomList(TAG, username, subjectID, tikuTypeID, type, this)
            }
            Type.Error -> {
                binding.collection.text = "收藏错题"
                binding.collection.visibility = View.VISIBLE
                binding.collection.visibility = View.VISIBLE
                HttpUtils.getTestBottomList(TAG, username, subjectID, tikuTypeID, type, this)
            }
            Type.Favorite -> {
                // Favorite turns the collection button into a red batch-cancel action.
                binding.collection.text = "批量取消收藏"
                binding.collection.visibility = View.VISIBLE
                binding.collection.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_ff5959
                    )
                )
                // Collects the mid of every checked row in otherList; with none checked only a
                // prompt appears. Otherwise the tag TAG + "cancelCollection" matches no named
                // branch in getCommonResult, so its reply goes to otherAdapter.cancelCollection.
                binding.collection.setOnClickListener {
                    val questionNumber = mutableListOf<String>()
                    otherList.forEach { bean ->
                        if (bean.isChecked) questionNumber.add(bean.mid)
                    }
                    if(questionNumber.isNullOrEmpty()) {
                        showMessage("请先选择题目")
                        return@setOnClickListener
                    }
                    // Closed in getCommonResult, which calls dismissLoading for every reply whose
                    // tag contains TAG.
                    showLoading()
                    HttpUtils.cancelCollection(TAG + "cancelCollection", username, subjectID, questionNumber, this)
                }
                HttpUtils.getTestBottomList(TAG, username, subjectID, tikuTypeID, type, this)
            }
            else -> {}
        }
    }
    /**
     * Tags without TAG and null results are ignored. dismissLoading runs before the binding check
     * so the indicator closes even after the view is gone, and nothing else runs once
     * onDestroyView has cleared _binding.
     */
    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?){
        if(requestTag == null || !requestTag.contains(TAG) || commonResult == null) return
        dismissLoading()
        if (_binding == null) return
        val code = commonResult.code
        val data = commonResult.data
        when(requestTag) {
            TAG -> {
                if("1" == code) {
                    if(!data.isNullOrBlank()) {
                        val l: MutableList<OtherBean> = Gson().fromJson(
                            data, object : TypeToken<MutableList<OtherBean>>() {}.type
                        )
                        // Appends to otherList and builds a new adapter over it. The collection
                        // handlers clear otherList before reloading, so rows are not duplicated.
                        otherList.addAll(l)
                        // A fresh layout manager and OtherAdapter are set on the same recycler
                        // that ExpandableAdapter used, so this path replaces the tree in place.
                        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
                        otherAdapter = OtherAdapter(requireContext(), otherList, type, this)
                        binding.recycler.adapter = otherAdapter
                        return
                    }
                }
                // Reached for any code other than "1" or for blank data: the test area, tips and
                // list are hidden and the empty view is shown.
                binding.llTest.visibility = View.GONE
                binding.tips.visibility = View.GONE
                binding.recycler.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE
            }
            // Shows the server message, empties otherList and reloads it for the current type, so
            // the list is rebuilt from scratch rather than appended.
            TAG + "UpdateCollection" -> {
                showMessage(commonResult.message)
                otherList.clear()
                when(type) {
                    Type.Test -> {
                        showLoading()
                        // Test pages only reload after an UpdateCollection reply.
                        HttpUtils.getTestBottomList(TAG, username, subjectID, tikuTypeID, type, this)
                    }
                    Type.Error -> {
                        // Error pages also set the collection label from data: "0" gives the
                        // collect label in the main colour, any other value gives the cancel label
                        // in red.
                        if(data.trim() == "0") {
                            binding.collection.text = "收藏错题"
                            binding.collection.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.huali_main
                                )
                            )
                        } else {
                            binding.collection.text = "取消收藏"
                            binding.collection.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red_ff5959
                                )
                            )
                        }
                        showLoading()
                        HttpUtils.getTestBottomList(TAG, username, subjectID, tikuTypeID, type, this)
                    }
                    Type.Favorite -> {
                        showLoading()
                        HttpUtils.getTestBottomList(TAG, username, subjectID, tikuTypeID, type, this)
                    }
                    else -> {}
                }
            }
            else -> {
                // Any other tag containing TAG, such as TAG + "cancelCollection", lands here
                // whatever the code, and needs otherAdapter to have been created by an earlier
                // list response.
                otherAdapter.cancelCollection()
            }
        }
    }

    /**
     * Fetches the questions of one exam id for practice. On code "1" with a non-empty list it
     * installs them as the shared questionBean, resets the answer data and opens ChoiceActivity at
     * the first question; any other outcome only closes the loading indicator.
     */
    private fun getSubject(id: String, name: String) {
        showLoading()
        // The request carries the exam id and tikuTypeID, not subjectID.
        HttpUtils.sujectDetail("QuestionCenterFragment", username, id, tikuTypeID) { flag, result ->
            if (flag == "QuestionCenterFragment") {
                dismissLoading()
                result?.let {
                    val code = it.code
                    val data = it.data
                    if (code == "1") {
                        if (!data.isNullOrBlank()) {
                            val list = Gson().fromJson<MutableList<QuestionsBean>>(
                                data,
                                object : TypeToken<MutableList<QuestionsBean>>() {}.type
                            )
                            if (!list.isNullOrEmpty()) {
                                // A fresh QuestionBean replaces whatever the holder kept from an
                                // earlier session before the questions are attached.
                                QuestionBeanUtils.questionBean = QuestionBean()
                                for (bean in list) {
                                    // Copies textid and the _new fields into classid, question,
                                    // choose and comment, so each bean carries the same values
                                    // under both sets of names.
                                    bean.classid = bean.textid
                                    bean.question = bean.question_new
                                    bean.choose = bean.choose_new
                                    bean.comment = bean.comment_new
                                }
                                QuestionBeanUtils.questionBean.questions = list
                                // Clears the stored textids and answers so the new session starts
                                // with none recorded.
                                AnswerBeanListData.setTextids(mutableListOf())
                                AnswerBeanListData.setAnswerList(mutableListOf())
                                // ChoiceActivity starts at index 0; examid and timuname carry the
                                // clicked id and name.
                                val go = Intent(context, ChoiceActivity::class.java)
                                go.putExtra("index", 0)
                                // from codes by opener: "1" here, "2" getRecord, "3" getWrong and
                                // "4" getCollect; only this opener also passes subjectid and
                                // tikuid.
                                go.putExtra("from", "1")
                                go.putExtra("subjectname", name)
                                go.putExtra("subjectid", subjectID)
                                go.putExtra("examid", id)
                                go.putExtra("tikuid", tikuTypeID)
                                go.putExtra("timuname", name)
                                startActivity(go)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a saved test record in review mode with from "2"; the server list is trimmed to
     * answered questions before it is stored.
     */
    private fun getRecord(id: String, name: String) {
        showLoading()
        // The record, wrong and collect detail requests send only the user name and id.
        HttpUtils.recordDetail("QuestionCenterFragment", username, id) { flag, result ->
            if (flag == "QuestionCenterFragment") {
                dismissLoading()
                result?.let {
                    val code = it.code
                    val data = it.data
                    if (code == "1") {
                        if (!data.isNullOrBlank()) {
                            val list = Gson().fromJson<MutableList<QuestionsBean>>(
                                data,
                                object : TypeToken<MutableList<QuestionsBean>>() {}.type
                            )
                            if (list.isNotEmpty()) {
                                // Only questions that were actually answered are shown
                                val iterator = list.iterator()
                                // Removal goes through the iterator because removing from the list
                                // while looping over it would throw
                                // ConcurrentModificationException. For example, ten questions with
                                // three blank answers leave seven.
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (next.answer.isNullOrBlank()) {
                                        iterator.remove()
                                    }
                                }
                                QuestionBeanUtils.questionBean = QuestionBean()
                                QuestionBeanUtils.questionBean.questions = list
                                val go = Intent(context, ChoiceActivity::class.java)
                                go.putExtra("index", 0)
                                go.putExtra("from", "2")
                                go.putExtra("subjectname", name)
                                go.putExtra("examid", id)
                                go.putExtra("timuname", name)
                                startActivity(go)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the wrong-answer questions of one entry with from "3"; unlike getSubject it neither
     * copies the _new fields nor resets AnswerBeanListData.
     */
    private fun getWrong(id: String, name: String) {
        showLoading()
        HttpUtils.wrongDetail("QuestionCenterFragment", username, id) { flag, result ->
            if (flag == "QuestionCenterFragment") {
                dismissLoading()
                result?.let {
                    val code = it.code
                    val data = it.data
                    if (code == "1") {
                        if (!data.isNullOrBlank()) {
                            val list = Gson().fromJson<List<QuestionsBean>>(
                                data,
                                object : TypeToken<List<QuestionsBean>>() {}.type
                            )
                            if (!list.isNullOrEmpty()) {
                                QuestionBeanUtils.questionBean = QuestionBean()
                                QuestionBeanUtils.questionBean.questions = list
                                val go = Intent(context, ChoiceActivity::class.java)
                                go.putExtra("index", 0)
                                go.putExtra("from", "3")
                                go.putExtra("subjectname", name)
                                go.putExtra("examid", id)
                                go.putExtra("timuname", name)
                                startActivity(go)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the saved favourites of one entry with from "4", storing the list as getWrong does.
     */
    private fun getCollect(id: String, name: String) {
        showLoading()
        HttpUtils.collectDetail("QuestionCenterFragment", username, id) { flag, result ->
            if (flag == "QuestionCenterFragment") {
                dismissLoading()
                result?.let {
                    val code = it.code
                    val data = it.data
                    if (code == "1") {
                        if (!data.isNullOrBlank()) {
                            val list = Gson().fromJson<List<QuestionsBean>>(
                                data,
                                object : TypeToken<List<QuestionsBean>>() {}.type
                            )
                            if (!list.isNullOrEmpty()) {
                                QuestionBeanUtils.questionBean = QuestionBean()
                                QuestionBeanUtils.questionBean.questions = list
                                val go = Intent(context, ChoiceActivity::class.java)
                                go.putExtra("index", 0)
                                go.putExtra("from", "4")
                                go.putExtra("subjectname", name)
                                go.putExtra("examid", id)
                                go.putExtra("timuname", name)
                                startActivity(go)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view be released; getCommonResult checks _binding, so
        // late replies do nothing to a destroyed view.
        _binding = null
    }

    companion object {
        /**
         * Creates a fragment for the given subject, question bank type and record type.
         */
        @JvmStatic
        fun newInstance(subjectID: String, tikuTypeID: String,type: Type) =
            QuestionCenterFragment().apply {
                // Values go through arguments so they survive the fragment being recreated;
                // onCreate and initData read them back with the same keys.
                arguments = Bundle().apply {
                    putString(SUBJECT_ID, subjectID)
                    putString(TIKU_TYPE_ID, tikuTypeID)
                    putSerializable(TYPE,type)
                }
            }
    }
}
