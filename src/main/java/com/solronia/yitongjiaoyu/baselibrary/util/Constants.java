/*
 * Holds app-wide constants: the server success code "1", three photo request codes, and a long
 * list of relative server paths, most of them PHP scripts grouped by directory. The base addresses
 * (URL_BASE, URL_BASE_HEAD, URL_BASE_CHAT, URL_CHAT_WS, URL_BASE_HEAD_B) come from the
 * yitong.server system property when it is set, and from built-in defaults otherwise. SERVER is
 * declared above them because static fields initialize in textual order. Those base fields are
 * mutable, and init_web_change rebuilds four of them from SERVER. Some names share one path, such
 * as URL_HOME_COURSE and URL_GETCLASSSHOPLIST, which both hold wangxiaozixun/class_list.php.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

/**
 * @Description:程序中用到的常量
 */
public class Constants {

	// 接口返回成功码
	public static final String CODE_SUCCESS = "1";

	/** 拍照自定义返回码 */
	public static final int PHOTO_REQUEST_TAKEPHOTO = 3201;
	/**
	 * Request codes 3201, 3202 and 3203 are consecutive and distinct, so a single result handler
	 * can tell the three photo requests apart by code alone.
	 */
	public static final int PHOTO_REQUEST_FROM_GALLERY = 3202;
	/**
	 * Keep 3203 distinct from every other request code the app uses, or the results of two
	 * different requests would be confused.
	 */
	public static final int PHOTO_REQUEST_CUT = 3203;

	/** 临时 */
	public static final String URL_LINSHI_A = "linshi_a.php";

	// 版本检测
	public static final String URL_CHECK_VALID = "api_new/download.php";

	// 图片上传 添加logo
	public static final String URL_ADD_LOGO = "wodekecheng3.0.0/is_add_logo.php";

	// 阿里OSS
	public static final String URL_ALI_ACCESS = "wodekecheng3.0.0/aliyunAccess.php";
	
	
	
	
/** The address setting: a base URL such as http://127.0.0.1:PORT/; when set, every server address below points at it. */
public static final String SERVER = System.getProperty("yitong.server");
public static String URL_BASE = SERVER != null ? SERVER + "api/mobile/" : "https://www.edu-app.example/api/mobile/";
	
	
	// =============================================================================================================================

	
	// ---------------------------日志上传的地址------------------------------
	public static String URL_SAVE_LOG = "live/saveLog";
	/**
	 * One of the two domain-choice values that cn_com can hold, alongside WEB_COM.
	 */
	public static String WEB_CN = "cn";
	/**
	 * The other domain-choice value; cn_com starts out with this same text, "com".
	 */
	public static String WEB_COM = "com";
	 /**
	  * Not final and defaults to "com"; the addresses built in this class are derived from SERVER,
	  * not from this value.
	  */
	 public static String cn_com = "com";

	/**
	 * The root address keeps its trailing slash, whether it is the setting as given or the default
	 * site root. URL_BASE is this root plus "api/mobile/" in both cases.
	 */
	public static String URL_BASE_HEAD = SERVER != null ? SERVER : "https://www.edu-app.example/";

	public static String URL_BASE_CHAT = SERVER != null ? SERVER : "https://chatroom.edu-app.example/";
	/** Chat room WebSocket; with the setting it is on the next port of the setting's host. */
	public static String URL_CHAT_WS = SERVER != null ? "ws://" + java.net.URI.create(SERVER).getHost() + ":" + (java.net.URI.create(SERVER).getPort() + 1) : "ws://203.0.113.10:3002";
	public static String URL_BASE_HEAD_B = SERVER != null ? SERVER.substring(0, SERVER.length() - 1) : "https://www.edu-app.example";

	/**
	 * Applies the stored domain choice (cn_com) to the server addresses. Every address comes from
	 * the one address setting, so they are derived from it again; without the setting the code's
	 * own addresses stay.
	 */
	public static void init_web_change() {
		// With no setting the method returns without change, so any value written to these fields
		// elsewhere stays. URL_CHAT_WS is not reassigned here.
		if (SERVER != null) {
			// Uses the same formula as the field initializer, so a call made after other code
			// reassigned URL_BASE puts the derived address back.
			URL_BASE = SERVER + "api/mobile/";
			// The root with its trailing slash, as in the initializer.
			URL_BASE_HEAD = SERVER;
			// Chat shares the main root when the setting is present.
			URL_BASE_CHAT = SERVER;
			// The slash-free root, derived exactly as in the field initializer so that the two
			// stay in step.
			URL_BASE_HEAD_B = SERVER.substring(0, SERVER.length() - 1);
		}
	}
	// 图床上传
	public static String URL_CHAT_UPLOAD = "common/upload";


	// 获取板块
	public static final String URL_HOMEPAGE = "home_page.php";

	// ---------------------------登录和注册的地址------------------------------
	public static final String URL_LOGIN = "applogin_danyi.php";
	/**
	 * Like the other paths in this group, this one has no leading slash, which matches the base
	 * addresses above that end in "/".
	 */
	public static final String URL_REGIST = "appreg.php";
	public static final String URL_WXLOGIN_INFO = "wxloginfo_gong.php";
	/**
	 * The logout path; this whole group is final, unlike the mutable base addresses above.
	 */
	public static final String URL_LOGINOUT = "applogout.php";
	// 分站切换
	public static final String URL_LOGIN_BRANCH = "branch.php";
	public static final String URL_VERIFICATION = "verification_gong.php";
	/**
	 * A separate script from URL_LOGIN and URL_VERIFICATION, even though it shares the "_gong"
	 * suffix with URL_VERIFICATION.
	 */
	public static final String URL_WXLOGIN = "wxlogin_gong.php";
	/**
	 * reg.php is a different script from URL_REGIST's appreg.php; the two must not be swapped.
	 */
	public static final String URL_WXREG = "reg.php";
	public static final String URL_GETCONFIG = "config_login_advert.php";
	// ---------------------------协议的网址和答疑的网址------------------------------
	public static final String URL_YIJIANFANKUI = "yijian.php";
	// 提交意见反馈
	public static final String URL_POST_QUESTION = "yijianfankui/tj_yijian.php";
	// ---------------------------发送学习时间网址------------------------------
	// 分站上传学习记录
	public static final String URL_ADDSTUDYTIME = "userinfo/studylength_edit.php";
	// 找回密码发送验证码
	public static final String URL_FINDPSWLASTREQURL = "pwd_edit.php";

	// ---------------------------分站获取全局广告------------------------------
	public static final String URL_GETADDATA = "advert.php";
	// ---------------------------分站获取用户个人资料------------------------------
	public static final String URL_USRINFO = "userinfo/information.php";
	// ---------------------------分站在线时长------------------------------
	public static final String URL_ONLINE_TIME = "onlinetime.php";
	// ---------------------------分站获取签到信息------------------------------
	public static final String URL_UPDATESIGNIN = "userinfo/sign.php";
	// 分站获取分站学习记录列表
	public static final String URL_GETSTUDYRECORD = "userinfo/record.php";

	// ---------------------------新零售------------------------------
	// 课程类型
	public final static String URL_HOME_GROUP = "wangxiaozixun/xkgrouptype.php";
	/**
	 * Lives in the wodekecheng4.22 directory, unlike its wangxiaozixun and shiting neighbours, so
	 * changing one group's directory does not move it.
	 */
	public final static String URL_CHANNEL = "wodekecheng4.22/app_logo.php"; // 栏目
	/**
	 * Shares the shiting directory with URL_SUBJECT and URL_COURSE below; URL_HOME_GROUP is a
	 * different grouptype script under wangxiaozixun.
	 */
	public final static String URL_GROUP = "shiting/stgrouptype.php";
	// 日期
	public final static String URL_TIME = "time1.php";
	// 获取课程列表
	public final static String URL_HOME_COURSE = "wangxiaozixun/class_list.php";
	// 试听课程
	public final static String URL_NEW_COURSE = "api_new/shiting.php";
	// 课程大厅学科分类获取
	public final static String URL_HOME_SUBJECT = "wangxiaozixun/xksubject.php";
	// 用户项目
	public final static String URL_HOME_MY_PROJECT = "api_new/user_project.php";
	// 课程科目
	public final static String URL_SUBJECT = "shiting/stsubject.php";
	// 获取课程列表
	public final static String URL_COURSE = "shiting/stlession.php";
	// 提交项目
	public final static String URL_ADD_PROJECT = "api_new/user_project_add.php";
	// 获取项目
	public final static String URL_HOME_GET_PROJECT = "api_new/project.php";
	// 首页课程推荐
	public static final String URL_HOME_Recommend = "home_kc.php";
	// 选课课程模块
	public static final String URL_COURSE_CHOOSE = "api_new/lesson.php";
	// 选课课程详情
	public static final String URL_COURSE_DETAIL = "api_new/lesson_detail.php";
	// 课程年限
	public static final String URL_COURSE_YEAR = "wodekecheng4.22/yearExam.php";
	// 获取课程ID
	public static final String URL_COURSE_ID = "api_new/lesson_subject.php";
	// 课程页课程ID获取
	public static final String URL_COURSE_DATA = "wodekecheng4.22/wodekecheng.php";
	// 获取课程的对应课次和题目的ID
	public static final String URL_COURSE_DETAIL_DATA = "wodekecheng4.22/subjectExam.php";
	// 获取班级数据
	public static final String URL_CLASS_DATA = "wodekecheng4.22/classExam.php";
	/**
	 * Sits beside URL_COURSE_TRY_LIST under api_new; the comment that follows describes that list
	 * field, not this one.
	 */
	public static final String URL_COURSE_TRY_ID = "api_new/shiting_subject.php";
	// 获取试听专业学科年限列表
	public static final String URL_COURSE_TRY_LIST = "api_new/shiting_list.php";
	// 答疑详情
	public static final String URL_COURSE_ANSWER = "wodekecheng4.22/dayi_xiang.php";
	// 设置笔记
	public static final String URL_EDIT_NOTE = "wodekecheng4.22/biji.php";
	/**
	 * A second note script, biji_edit.php, distinct from URL_EDIT_NOTE's biji.php in the same
	 * directory; the two are kept as separate constants.
	 */
	public static final String URL_EDIT_NOTE_1 = "wodekecheng4.22/biji_edit.php";
	// 获取笔记列表
	public static final String URL_NOTE = "wodekecheng4.22/biji_xiang.php";
	// 提交答疑
	public static final String URL_REPLY_ANSWER = "wodekecheng4.22/dayi.php";
	// 答疑详情内
	public static final String URL_DETAIL_ANSWER = "wodekecheng4.22/dayi_nei.php";
	// 上传照片
	public static final String URL_QUESTION_PIC = "wodekecheng4.22/dayi_chuantu.php";
	// 直播列表
	public static final String URL_LIVELIST = "zhibo/livelist_1.2.php";
	// 直播详情
	public static final String URL_LIVEDETAIL = "zhibo/live.php";
	// 直播预约
	public static final String URL_LIVE_SUBSCRIB = "zhibo/livelist_yy.php";
	// 试听7天
	public static final String URL_AuditionInSevenDays = "api_new/qi_shiting.php";
	// 开通试听
	public static final String URL_OpenAudition = "api_new/kai_shiting.php";
	/**
	 * The last path of this block; it lives under api_new like the try-listen paths above.
	 */
	public static final String URL_GET_CLASS_INFO = "api_new/maike.php";

	
	// =============================================================================================================================

	// ---------------------------分站获取支付宝数据里面包含orderid------------------------------
	public static final String URL_GETALIPAYDATA = "xuankebaoban/zfbpay.php";

	// ---------------------------分站获取微信数据里面包含orderid------------------------------
	public static final String URL_GETWEIXINPAYDATA = "xuankebaoban/wxpay.php";
	// H5专用微信支付
	public static final String URL_GETWEIXINPAYH5 = "xuankebaoban/h5.php";

	// ---------------------------分站获取订单信息------------------------------
	public static final String URL_GETORDERINFO = "xuankebaoban/pay8_29.php";
	// ---------------------------分站获取购买专栏------------------------------
	public static final String URL_PAYCOLUMN = "xuankebaoban/pay_column.php";
	// ---------------------------分站获取购买书籍列表------------------------------
	public static final String URL_GETBOOKLIST = "xuankebaoban/bookinfo.php";

	// ---------------------------分站购买书籍下单------------------------------
	public static final String URL_BUYBOOKMAKEORDER = "xuankebaoban/pay_book.php";

	// ---------------------------分站修改签名------------------------------
	public static final String URL_UPDATEALIPAYSIGN = "xuankebaoban/zfbsign.php";
	// ---------------------------分站获取收货人信息------------------------------
	public static final String URL_GETBUYBOOKADDRESSINFO = "xuankebaoban/address.php";

	// ---------------------------分站修改收货人信息------------------------------
	public static final String URL_UPDATEBUYBOOKADDRESSINFO = "xuankebaoban/address_edit.php";
	// ---------------------------推荐课程详情------------------------------
	public static final String URL_TUIJIANKECHENGDETAIL = "xuankebaoban/classinfo_xin.php";

	// ---------------------------分站修改头像，上传头像------------------------------
	public static final String URL_UPLOAD_PIC_USERINFO_PHOTO = "userinfo/uploadpic.php";

	// ---------------------------分站修改用户资料------------------------------
	public static final String URL_UPDATEUSRINFO = "userinfo/information_edit.php";

	// ---------------------------分站获取专栏信息------------------------------
	public static final String URL_GETCOLUMNDETAIL = "zhuanlan/column.php";

	// ---------------------------分站获取专栏文章列表------------------------------
	public static final String URL_GETCOLUMNARTICLELIST = "zhuanlan/article_list.php";
	// ---------------------------分站获取文章数据------------------------------
	public static final String URL_GETARTICLE = "zhuanlan/article.php";

	// ---------------------------分站获取专栏列表------------------------------
	public static final String URL_GETCOLUMNLIST = "zhuanlan/column_list.php";

	// ---------------------------分站获取试学列表------------------------------
	public static final String URL_GETCOLUMNTESTLIST = "zhuanlan/column_ceshi.php";
	// ---------------------------分站获取专栏评论列表------------------------------
	public static final String URL_GETCOLUMNCOMMENTLIST = "zhuanlan/article_pj_list.php";

	// ---------------------------分站发表专栏评论------------------------------
	public static final String URL_ADDCOLUMNCOMMENT = "zhuanlan/article_pj_add.php";
	// ---------------------------分站添加文章阅读次数------------------------------
	public static final String URL_ADDARTICLEREADNUM = "zhuanlan/readnum.php";
	// ---------------------------分站修改用户密码------------------------------
	public static final String URL_UPDATEUSRPSW = "userinfo/password_edit.php";

	// ---------------------------分站获取二维码信息------------------------------
	public static final String URL_GETDATAFROMSCAN = "gongkaike/code_video.php";
	// ---------------------------公开课------------------------------
	public static final String URL_GONGKAIKE = "gongkaike/gkk.php";

	// ---------------------------分站获取随堂练习题目数据------------------------------
	public static final String URL_GETDATAFROMVIDEO = "wodekecheng3.0.0/practice.php";

	// ---------------------------分站提交随堂练习答案------------------------------
	public static final String URL_GETDATAFROMVIDEO_SUBANSWER = "wodekecheng3.0.0/submit_practice.php";
	// ---------------------------分站获取所有随堂练习记录------------------------------
	public static final String URL_GETUSERVEDIOEXAMDATA_ALL = "wodekecheng3.0.0/record.php";
	// ---------------------------分站获取随堂练习错误记录------------------------------
	public static final String URL_GETUSERVEDIOEXAMDATA_ERROR = "wodekecheng3.0.0/error_record.php";
	// ---------------------------分站删除随堂考试所有记录------------------------------
	public static final String URL_DELUSERVEDIOEXAMDATA_ALL = "wodekecheng3.0.0/del_practice.php";

	// ---------------------------分站删除随堂考试错误记录------------------------------
	public static final String URL_DELUSERVEDIOEXAMDATA_ERROR = "wodekecheng3.0.0/del_er_practice.php";
	// ---------------------------分站获取购物车数据------------------------------
	public static final String URL_ORDERLIST = "wodekecheng3.0.0/order_list.php";
	// ---------------------------分站获取课程大厅列表------------------------------
	public static final String URL_GETCLASSSHOPLIST = "wangxiaozixun/class_list.php";
	// ---------------------------分站获取课程大厅列表------------------------------
	public static final String URL_GETCLASSSHOPLIST_1 = "wangxiaozixun/class_list_1.php";

	// ----------------------------课程班------------------------
	public static final String URL_CLASSEXAM = "wodekecheng3.0.0/classExam.php";
	// ---------------------------分站获取书店我的题库列表------------------------------
	public static final String URL_GET_WODETIKULIST = "wodetiku1.11/record_list.php";
	// ---------------------------分站获取书店我的错题列表------------------------------
	public static final String URL_GET_WRONG_LIST = "wodetiku1.11/wrong_list.php";
	// ---------------------------分站获取书店我的错题详情列表------------------------------
	public static final String URL_GET_WRONG_DETAIL = "wodetiku1.11/wrong_detail.php";
	// ---------------------------分站获取书店我的收藏列表------------------------------
	public static final String URL_GET_COLLECT_LIST = "wodetiku1.11/collect_list.php";
	// ---------------------------分站获取书店我的收藏详情------------------------------
	public static final String URL_GET_COLLECT_DETAIL = "wodetiku1.11/collect_detail.php";
	// ---------------------------分站获取书店我的题库记录详情------------------------------
	public static final String URL_GET_RECORD_DETAIL = "wodetiku1.11/record_detail.php";
	// ---------------------------分站获取试题科目列表------------------------------
	public static final String URL_GET_SUBJECT_LIST = "wodetiku1.11/subject_list.php";
	// ---------------------------分站获取在线试题各种试卷名字------------------------------
	public static final String URL_GET_SUBJECT_TIKU = "wodetiku1.11/subject_tiku.php";
	// ---------------------------分站获取分站在线试题详细题目------------------------------
	public static final String URL_GET_SUBJECT_DETAIL = "wodetiku1.11/text_list.php";
	// ---------------------------分站提交 试卷 收藏题库------------------------------
	public static final String URL_GET_SUBJECT_ASK = "wodetiku1.11/tiku_dayi.php";
	// 提交答案获取答案解析 收藏
	public static final String URL_GET_SUBJECT_QA = "api_new/tiku_dayi.php";

	// ---------------------------分站收藏题目------------------------------
	public static final String URL_WODETIKU_COLLECTQUESTION_ADD = "wodetiku1.11/collect_add.php";
	// ---------------------------分站取消收藏题目------------------------------
	public static final String URL_WODETIKU_COLLECTQUESTION_DEL = "wodetiku1.11/collect_del.php";
	// 分站答疑模块
	// ---------------------------分站获取我的题库考试列表------------------------------
	public static final String URL_WODETIKUKEMULIST = "wodetiku/subject_list.php";
	/**
	 * all_list.php under wodetiku1.11; URL_WODETIKUKEMULIST_NEW points at the same script name
	 * under wodetiku2.0.
	 */
	public static final String URL_GET_ALL_LIST = "wodetiku1.11/all_list.php";
		/**
		 * subject_list.php under wodetiku2.0, while URL_WODETIKUKEMULIST above uses wodetiku/ and
		 * URL_GET_SUBJECT_LIST uses wodetiku1.11. Choose the constant by its directory, not by the
		 * script name.
		 */
		public static final String URL_WODETIKUKEMULIST1 = "wodetiku2.0/subject_list.php";
	/**
	 * The 2.0 counterpart of URL_GET_ALL_LIST; the two differ only in directory.
	 */
	public static final String URL_WODETIKUKEMULIST_NEW = "wodetiku2.0/all_list.php";

	// ---------------------------分站获取我的考试记录------------------------------
	public static final String URL_WODETIKULIST = "wodetiku2.0/record_list.php";

	// ---------------------------分站获取我的考试记录 详情------------------------------
	public static final String URL_WODETIKU_EXAMLOG = "wodetiku2.0/record_detail.php";
	// ---------------------------分站获取我的考试中心错题查询列表------------------------------
	public static final String URL_WODETIKU_WRONGCENTER = "wodetiku2.0/wrong_list.php";
	// ---------------------------分站获取我的考试中心错题查询列表------------------------------
	public static final String URL_WODETIKU_WRONGLIST = "wodetiku2.0/wrong_detail.php";
	// ---------------------------分站获取我的考试中心收藏题库列表------------------------------
	public static final String URL_WODETIKU_COLLECTKEMULIST = "wodetiku2.0/collect_list.php";
	// ---------------------------分站获取我的考试中心题库收藏详情列表------------------------------
	public static final String URL_WODETIKU_COLLECTQUESTION_LIST = "wodetiku2.0/collect_detail.php";

	// ---------------------------考试详情------------------------------
	// 提交试卷
	public static final String URL_ZAIXIANLISNXISHITI_SUBMIT = "wodetiku1.11/submit_paper.php";
	// 得到试卷
	public static final String URL_ZAIXIANLISNXISHITI = "wodetiku/paper.php";

	/**
	 * text_list.php under wodetiku2.0. URL_GET_SUBJECT_DETAIL names the same script under
	 * wodetiku1.11, and URL_ZAIXIANLISNXISHITI fetches from wodetiku/paper.php instead.
	 */
	public static final String URL_ZAIXIANLISNXISHITI_NEW = "wodetiku2.0/text_list.php";
	// ---------------------------晃一晃------------------------------
	public static final String URL_SHAKE_SUBJECT = "wodetiku/shakequestion.php";

	// ---------------------------考试时间列表------------------------------
	public static final String URL_TIKUKAOSHILIST = "wodetiku/exam_list.php";

	// ---------------------------分站我的答疑列表------------------------------
	public static final String URL_TWZT = "wodedayiban/questionstatus.php";
	  // 问题反馈+答疑板块
	public static final String URL_GET_LIVE = "yijianfankui/zb_tw_nei.php";
	/**
	 * Paired with URL_GET_LIVE as zb_tw.php and zb_tw_nei.php in the yijianfankui directory, which
	 * also holds URL_POST_QUESTION.
	 */
	public static final String URL_POST_LIVE = "yijianfankui/zb_tw.php";
	/**
	 * yijian_nei.php in yijianfankui, whereas URL_YIJIANFANKUI points at yijian.php with no
	 * directory.
	 */
	public static final String URL_REPLY = "yijianfankui/yijian_nei.php";;
	// ---------------------------分站答疑报班------------------------------
	// 所有分类
	public static final String URL_WODEDAYIBAN_CHOOSESUB_GROUPTYPE = "wodedayiban/grouptype.php";
	// 分站答疑报班学科分类
	public static final String URL_WODEDAYIBAN_CHOOSESUB = "wodedayiban/choosesub.php";
	// 分站答疑报班提交
	public static final String URL_WODEDAYIBAN_CHOOSESUB_ASK = "wodedayiban/dayi_sub.php";
	// 分站答疑列表
	public static final String URL_WODEDAYIBAN_QUESTION_LIST = "wodedayiban/dayi_list.php";
	// 分站答疑评价
	public static final String URL_WODEDAYIBAN_PINGJIA = "wodedayiban/pjanswer.php";
	// 上传答疑图片uploadpic.php
	public static final String URL_UPLOAD_PIC = "wodedayiban/uploadpic.php";

	// ---------------------------考试科目分类--------------------------
	// 分站获取学习记录列表
	public static final String URL_STUDYLOG = "wodekecheng3.0.0/studylog_list.php";
	/**
	 * examType.php under wodekecheng3.0.0; the comment just above belongs to URL_STUDYLOG.
	 * URL_CLASSEXAM and URL_CLASS_DATA likewise use one script name, classExam.php, in the 3.0.0
	 * and 4.22 directories.
	 */
	public static final String URL_MYGROUPTYPE = "wodekecheng3.0.0/examType.php";
	// 分站获取下单课程id
	public static final String URL_ORDEREXIT = "wodekecheng3.0.0/order_exit.php";

	// 分站获取年度课程id
	public static final String URL_LESSIONEXAM2 = "wodekecheng3.0.0/lessionExam.php";
	// 获取随堂练习id
	public static final String URL_SUBJECTEXAM = "wodekecheng3.0.0/subjectExam.php";

	// ---------------------------同步学习记录------------------------------

	public static final String URL_SYNC_STUDYLOG = "wodekecheng3.0.0/studylog_edit.php";
	// 分站获取年份

	public static final String URL_YEAREXAM = "wodekecheng3.0.0/yearExam.php";

	// ---------------------------推荐课程广告图--------------------------
	// 获取广告图
	public static final String URL_TUIJIANKECHENGADIMGS2 = "api_new/banner.php";
	// ---------------------------分站购票信息------------------------------
	public static final String URL_USRINFO_ZHIFU = "xuankebaoban/zhifu.php";

	// ---------------------------书店数据---------------------------
	public static final String URL_GETBOOKSHOPLIST = "wangxiaozixun/book_list.php";

}
