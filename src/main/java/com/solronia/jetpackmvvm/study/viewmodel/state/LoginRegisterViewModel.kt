/*
 * Holds the bound state of the login and register forms. Three visibility values are derived from
 * the text fields and recompute whenever those fields change, so the layout needs no code to show
 * or hide them.
 */
package com.solronia.jetpackmvvm.study.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.callback.databind.BooleanObservableField
import com.solronia.jetpackmvvm.callback.databind.StringObservableField

/** The login and register forms: what the user typed and what the screen shows of it. */
class LoginRegisterViewModel : BaseViewModel() {

    val account = StringObservableField()

    val password = StringObservableField()

    /** The register form's second password. */
    val confirmPassword = StringObservableField()

    /** The register form shows the password / the second password in plain text. */
    val firstChecked = BooleanObservableField()

    val secondChecked = BooleanObservableField()

    val autoLogin = BooleanObservableField()

    val rememberPassword = BooleanObservableField()

    /** The password field can be typed in. */
    val secondEnabled = BooleanObservableField(true)

    /** The clear button shows while an account is typed. */
    val imageVisibility = object : ObservableInt(account) {
        // Passing account to ObservableInt makes it notify when account changes, and get() then
        // recomputes: "" gives GONE and "a" gives VISIBLE.
        override fun get(): Int = if (account.get().isEmpty()) View.GONE else View.VISIBLE
    }

    /** The remember-password box shows while a password is typed. */
    val checkBoxVisibility = object : ObservableInt(password) {
        // get() is overridden, so the value always follows whether password is empty.
        override fun get(): Int = if (password.get().isEmpty()) View.GONE else View.VISIBLE
    }

    /** The register form's show box of the second password shows while it is typed. */
    val agreeVisibility = object : ObservableInt(confirmPassword) {
        // Tied to confirmPassword alone, not to password.
        override fun get(): Int = if (confirmPassword.get().isEmpty()) View.GONE else View.VISIBLE
    }
}
