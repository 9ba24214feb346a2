/*
 * A single process-wide store over one private SharedPreferences file, with Gson turning the user
 * and project objects into JSON strings. Each setter writes one key with apply(), which returns
 * before the write reaches disk. Getters read the keys back and fall back to defaults when a key
 * is absent.
 */
package usercache

import android.content.Context
import com.google.gson.Gson
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.study.data.model.newbean.MyUserInfo
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse

/** The MVVM app's preferences: the account, the logged-in user and token, the chosen project. */
object UserManager {

    /**
     * Declared as a getter, so each access fetches the preferences from the app context instead of
     * holding one instance from object creation.
     */
    private val prefs get() = appContext.getSharedPreferences("mvvm_user", Context.MODE_PRIVATE)
    /**
     * One Gson instance, reused for both the user JSON and the project JSON.
     */
    private val gson = Gson()

    /** Logged in when a user and a token are kept. */
    fun isLogin(): Boolean = prefs.getString("user", null) != null && getToken().isNotEmpty()

    fun saveUser(response: UserInfoResponse) {
        // Saves the user first, then the token; isLogin needs both.
        saveUserInfo(response.userInfo)
        saveJwt(response.jwt)
    }

    fun saveUserInfo(userInfo: MyUserInfo?) {
        // A null user stores null, which SharedPreferences treats as removing the key, so isLogin
        // turns false.
        prefs.edit().putString("user", userInfo?.let { gson.toJson(it) }).apply()
    }

    /** The logged-in user, null when none is kept. */
    fun getUserInfo(): MyUserInfo? = prefs.getString("user", null)?.let { gson.fromJson(it, MyUserInfo::class.java) }

    fun saveJwt(jwt: String) {
        prefs.edit().putString("jwt", jwt).apply()
    }

    /**
     * The !! holds because a default is supplied; an empty string means no token, and isLogin
     * checks for that.
     */
    fun getToken(): String = prefs.getString("jwt", "")!!

    fun saveProject(project: ProjectBean) {
        prefs.edit().putString("project", gson.toJson(project)).apply()
    }

    /** The chosen project; ids 0 when none is chosen. */
    fun getProject(): ProjectBean =
        prefs.getString("project", null)?.let { gson.fromJson(it, ProjectBean::class.java) } ?: ProjectBean("", 0, 0)

    fun saveAccount(account: String) {
        prefs.edit().putString("account", account).apply()
    }

    fun getAccount(): String = prefs.getString("account", "")!!

    fun savePassword(password: String) {
        prefs.edit().putString("password", password).apply()
    }

    fun getPassword(): String = prefs.getString("password", "")!!

    fun setAutoLogin(autoLogin: Boolean) {
        // Read back by isAutoLogin, which gives false while this was never written.
        prefs.edit().putBoolean("autoLogin", autoLogin).apply()
    }

    fun isAutoLogin(): Boolean = prefs.getBoolean("autoLogin", false)

    /** The in-app web pages' edition last read from a page (their cache is cleared when it changes). */
    fun savedEdition(): String = prefs.getString("webEdition", "")!!

    fun saveEdition(edition: String) {
        prefs.edit().putString("webEdition", edition).apply()
    }

    /** True until the welcome screen stores false (the privacy dialog is shown while true). */
    fun isAgreedPrivacy(): Boolean = prefs.getBoolean("agreedPrivacy", true)

    fun setAgreedPrivacy(agreed: Boolean) {
        // Writing false is what turns isAgreedPrivacy off; until then its default of true applies.
        prefs.edit().putBoolean("agreedPrivacy", agreed).apply()
    }

    /** The login state that the app-wide state starts from. */
    fun loginStatus(): Boolean = isLogin()

    /** The kept app settings, null when none are kept. */
    fun settings(): String? = prefs.getString("settings", null)

    /** A notice kept for the next screen, null when none is kept. */
    fun toast(): String? = prefs.getString("toast", null)

    /** The player's speed that the user chose last (1.0 when none). */
    fun getSpeed(): Float = prefs.getFloat("speed", 1.0f)

    fun saveSpeed(speed: Float) {
        // Read by getSpeed, which returns 1.0 while nothing is stored.
        prefs.edit().putFloat("speed", speed).apply()
    }

    /** Whether the next lesson plays by itself when one ends (on unless turned off). */
    fun isAutoNext(): Boolean = prefs.getBoolean("autoNext", true)

    /**
     * Stores the flag that isAutoNext reads; while it is unset the answer is true.
     */
    fun saveNextMode(autoNext: Boolean) {
        prefs.edit().putBoolean("autoNext", autoNext).apply()
    }
}
