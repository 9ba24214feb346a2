package com.solronia.jetpackmvvm.study.app.network

import com.solronia.jetpackmvvm.study.data.model.bean.IntegralResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.BannerListResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchInfoResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.Register
import com.solronia.jetpackmvvm.study.data.model.newbean.Subject
import com.solronia.jetpackmvvm.study.data.model.newbean.UpdatePwd
import com.solronia.jetpackmvvm.study.data.model.newbean.Branch
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchId
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareId
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareStatus
import com.solronia.jetpackmvvm.study.data.model.newbean.OrderResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.ExamTimeRespose
import com.solronia.jetpackmvvm.study.data.model.newbean.GoodsBody
import com.solronia.jetpackmvvm.study.data.model.newbean.GoodsResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.Group
import com.solronia.jetpackmvvm.study.data.model.newbean.GroupInfoResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpec
import com.solronia.jetpackmvvm.study.data.model.newbean.MiniAppResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MyCourseResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.NewResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.SpecClass
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeBody
import com.solronia.jetpackmvvm.study.data.model.newbean.User
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.Topic
import com.solronia.jetpackmvvm.study.data.model.newbean.TopicResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.LivePlayUrlResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.WebVersion
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseListResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.HistoryResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteList
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteUpdate
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseNoteResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeIntBody
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseQuestionResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.Ask
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseDetailResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseListCommodity
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseLists
import com.solronia.jetpackmvvm.study.data.model.newbean.Duration
import com.solronia.jetpackmvvm.study.data.model.newbean.Note
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDetailResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDurationResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The MVVM app's JSON API. */
interface ApiService {

    /** Logs in: the user and a token; the session comes as a cookie. */
    @POST("user/login")
    suspend fun login(@Body user: User): NewResponse<UserInfoResponse>

    /** Confirms the session of the login on this device. */
    @POST("user/auth")
    suspend fun auth(@Body type: TypeBody): NewResponse<Any?>

    /** Keeps the session of the logged-in user alive (asked every minute). */
    @POST("user/schedule")
    suspend fun getSchedule(): NewResponse<Any?>

    /** The home page's banners and shortcuts of the user's branch. */
    @POST("home/banner")
    suspend fun getBanner(@Body branch: Branch): NewResponse<BannerListResponse>

    /** The exam countdown of a project. */
    @POST("home/classTime")
    suspend fun getClassTime(@Body group: Group): NewResponse<ExamTimeRespose>

    /** The course goods of a project in the user's branch. */
    @POST("home/goods")
    suspend fun getGoods(@Body body: GoodsBody): NewResponse<ArrayList<GoodsResponse>>

    /** The project and subject that the logged-in user chose. */
    @POST("user/subject")
    suspend fun getSubject(): NewResponse<GroupInfoResponse>

    /** The branch's WeChat subscription (a mini program page). */
    @POST("home/subscribeWx")
    suspend fun getSubscribeWx(@Body branchId: BranchId): NewResponse<MiniAppResponse>

    /** The live tabs and the lives of one tab (live_type 0: all) of a project. */
    @POST("live/list")
    suspend fun getLiveSpec(@Body specClass: SpecClass): NewResponse<LiveSpec>

    /** A live topic: its info and one page of its lives. */
    @POST("live/topic")
    suspend fun getLiveTopic(@Body topic: Topic): NewResponse<TopicResponse>

    /** A bought live's series-course page (its address). */
    @POST("live/courseUrl")
    suspend fun fetchCourseUrl(@Body courseList: CourseList): NewResponse<MiniAppResponse>

    /** The replay recordings of a live. */
    @POST("live/playUrl")
    suspend fun getLivePlayUrl(@Body courseList: CourseList): NewResponse<LivePlayUrlResponse>

    /** The in-app web pages' current edition. */
    @POST("web/edition")
    suspend fun fetchWebVersion(): NewResponse<WebVersion>

    /** The logged-in user's bought courses. */
    @POST("course/my")
    suspend fun getCourse(): NewResponse<ArrayList<MyCourseResponse>>

    /** The logged-in user's free courses. */
    @POST("course/free")
    suspend fun getFreeCourse(): NewResponse<ArrayList<MyCourseResponse>>

    /** Creates an account; answers as the login does (the session comes as a cookie). */
    @POST("user/register")
    suspend fun register(@Body register: Register): NewResponse<UserInfoResponse>

    /** The projects of a branch by category, each with its subjects. */
    @POST("project/list")
    suspend fun projectList(@Body branchId: BranchId): NewResponse<List<ProjectResponse>>

    /** Saves the logged-in user's project and subject. */
    @POST("user/selectSubject")
    suspend fun selectSubject(@Body subject: Subject): NewResponse<List<Subject>>

    /** The details of a branch. */
    @POST("branch/info")
    suspend fun getBranchInfo(@Body branchId: BranchId): NewResponse<BranchInfoResponse>

    /** The logged-in user's points and rank. */
    @POST("user/integral")
    suspend fun getIntegral(): NewResponse<IntegralResponse>

    /** Changes the logged-in user's password (the old one is checked). */
    @POST("user/updatePwd")
    suspend fun updatePwd(@Body updatePwd: UpdatePwd): NewResponse<Any>

    /** The chapters of a bought course, each with its lessons' progress, and the last-studied lesson. */
    @POST("course/list")
    suspend fun getCourseList(@Body courseList: CourseList): NewResponse<CourseListResponse>

    /** The same for the free courses that come with it. */
    @POST("course/freeList")
    suspend fun getFreeCourseList(@Body courseList: CourseList): NewResponse<CourseListResponse>

    /** The logged-in user's studied courses: type "1" still studying, "2" finished. */
    @POST("course/history")
    suspend fun getHistoryList(@Body type: TypeBody): NewResponse<List<HistoryResponse>>

    /** The logged-in user's notes by course category. */
    @POST("note/list")
    suspend fun getNote(): NewResponse<List<NoteList>>

    /** Changes a note's text and visibility (1 public, 2 not). */
    @POST("note/update")
    suspend fun setNote(@Body note: NoteUpdate): NewResponse<List<CourseNoteResponse>>

    /** Deletes one of the user's notes. */
    @POST("note/delete")
    suspend fun deleteNote(@Body id: CourseList): NewResponse<Any>

    /** The logged-in user's questions: type 0 answered, 1 not yet. */
    @POST("question/mine")
    suspend fun getAllQuestion(@Body type: TypeIntBody): NewResponse<List<CourseQuestionResponse>>
    /** Ends the logged-in user's session. */
    @POST("user/logout")
    suspend fun logout(): NewResponse<Any?>

    /** Closes the logged-in user's account. */
    @POST("user/logOff")
    suspend fun logOff(): NewResponse<Any?>

    /** Whether a downloaded lesson may still be watched. */
    @POST("course/videoStatus")
    suspend fun getStatus(@Body body: CoursewareId): NewResponse<CoursewareStatus>

    /** The user's orders: type "1" unpaid, "2" paid. */
    @POST("order/list")
    suspend fun getOrderList(@Body type: TypeBody): NewResponse<OrderResponse>

    /** Cancels an unpaid order of the user. */
    @POST("order/close")
    suspend fun closeOrder(@Body id: CourseList): NewResponse<Any>

    /** A course's catalogue: chapters with their lessons. */
    @POST("course/detail")
    suspend fun getCourseDetail(@Body course: CourseLists): NewResponse<CourseDetailResponse>

    /** A lesson's video and the second the user reached in it. */
    @POST("course/video")
    suspend fun getVideo(@Body lesson: CourseListCommodity): NewResponse<VideoDetailResponse>

    /** Keeps the second the user reached in a lesson. */
    @POST("course/saveVideo")
    suspend fun saveVideo(@Body duration: Duration): NewResponse<VideoDurationResponse>

    /** A lesson's notes: the user's own and the public ones of others. */
    @POST("note/course")
    suspend fun getNote(@Body lesson: CoursewareId): NewResponse<List<CourseNoteResponse>>

    /** Writes a note at a second of a lesson. */
    @POST("note/save")
    suspend fun saveNote(@Body note: Note): NewResponse<List<CourseNoteResponse>>

    /** The questions about a lesson with their answers. */
    @POST("question/list")
    suspend fun questionDetail(@Body lesson: CoursewareId): NewResponse<List<CourseQuestionResponse>>

    /** Asks the teachers about a lesson. */
    @POST("question/ask")
    suspend fun submitAsk(@Body ask: Ask): NewResponse<Any>
}
