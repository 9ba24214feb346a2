/*
 * Fills UserInfoActivity's view fields from a view tree and routes taps on eleven views to the
 * activity's OnClick, in ButterKnife's Unbinder form. The constructor looks up each view by id and
 * casts it to the field's type. For tappable views it also keeps the view in a field of its own
 * and sets a DebouncingOnClickListener. unbind later empties the activity's fields and removes
 * those listeners, which is why the views are kept. One instance binds once and can be unbound
 * once.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is caught.
     */
    private UserInfoActivity target;
    /**
     * Views that carry a click listener, kept so unbind can remove it; back_iv and back_tv have no
     * field on the activity and are held only here.
     */
    private View view_back_iv;
    private View view_back_tv;
    private View view_rb_update_userinfo;
    private View view_rb_update_password;
    private View view_edit_btn;
    private View view_update_btn;
    private View view_update_psw_btn;
    private View view_photo_img;
    private View view_address_et;
    private View view_birthday_et;
    private View view_sex_et;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity has set its
        // content view, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused for each tappable view, holding the uncast view so the same object can be cast
        // into the field and get the listener.
        View view;
        // Utils.findRequiredViewAsType throws when the id is absent or the view has another type;
        // the quoted text names the field in that error. The field tollbar_title takes the view
        // with id toolbar_title.
        target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.reusername_et = Utils.findRequiredViewAsType(source, R.id.reusername_et, "field 'reusername_et'", EditText.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.qq_et = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qq_et'", EditText.class);
        target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
        // Tappable fields follow one pattern: find the view, cast it into the field, keep it for
        // unbind and attach a listener that calls target.OnClick with the tapped view. OnClick
        // must therefore tell the views apart by id.
        view = Utils.findRequiredView(source, R.id.birthday_et, "field 'birthday_et' and method 'OnClick'");
        target.birthday_et = Utils.castView(view, R.id.birthday_et, "field 'birthday_et'", EditText.class);
        view_birthday_et = view;
        // The debouncing listener ignores a click, on this or any other debounced view, that
        // arrives before the re-enable it posts to the view's queue has run, so a fast double tap
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_img, "field 'photo_img' and method 'OnClick'");
        target.photo_img = Utils.castView(view, R.id.photo_img, "field 'photo_img'", ImageView.class);
        view_photo_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_et, "field 'sex_et' and method 'OnClick'");
        target.sex_et = Utils.castView(view, R.id.sex_et, "field 'sex_et'", EditText.class);
        view_sex_et = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_et, "field 'address_et' and method 'OnClick'");
        target.address_et = Utils.castView(view, R.id.address_et, "field 'address_et'", EditText.class);
        view_address_et = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // detail_address_et is bound for reading only and has no listener, unlike address_et
        // above.
        target.detail_address_et = Utils.findRequiredViewAsType(source, R.id.detail_address_et, "field 'detail_address_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_btn, "field 'edit_btn' and method 'OnClick'");
        target.edit_btn = Utils.castView(view, R.id.edit_btn, "field 'edit_btn'", Button.class);
        view_edit_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_btn, "field 'update_btn' and method 'OnClick'");
        target.update_btn = Utils.castView(view, R.id.update_btn, "field 'update_btn'", Button.class);
        view_update_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The three password fields are plain lookups; only update_psw_btn below reacts to taps.
        target.old_psw = Utils.findRequiredViewAsType(source, R.id.old_psw, "field 'old_psw'", EditText.class);
        target.new_psw = Utils.findRequiredViewAsType(source, R.id.new_psw, "field 'new_psw'", EditText.class);
        target.sure_new_psw = Utils.findRequiredViewAsType(source, R.id.sure_new_psw, "field 'sure_new_psw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.update_psw_btn, "field 'update_psw_btn' and method 'OnClick'");
        target.update_psw_btn = Utils.castView(view, R.id.update_psw_btn, "field 'update_psw_btn'", Button.class);
        view_update_psw_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The two switch views are cast to Button, so any Button subclass in the layout fits the
        // field.
        view = Utils.findRequiredView(source, R.id.rb_update_userinfo, "field 'rb_update_userinfo' and method 'OnClick'");
        target.rb_update_userinfo = Utils.castView(view, R.id.rb_update_userinfo, "field 'rb_update_userinfo'", Button.class);
        view_rb_update_userinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_update_password, "field 'rb_update_password' and method 'OnClick'");
        target.rb_update_password = Utils.castView(view, R.id.rb_update_password, "field 'rb_update_password'", Button.class);
        view_rb_update_password = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These three containers are bound as plain View without a cast, so any view type under
        // the id fits.
        target.passrod_al = Utils.findRequiredView(source, R.id.passrod_al, "field 'passrod_al'");
        target.userinfo_al = Utils.findRequiredView(source, R.id.userinfo_al, "field 'userinfo_al'");
        target.photo_img_ll = Utils.findRequiredView(source, R.id.photo_img_ll, "field 'photo_img_ll'");
        // Only the listener is wanted here: the description names just the method, and the view is
        // kept solely to detach it in unbind.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
        view_back_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
        view_back_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still
        // reaches the activity.
        UserInfoActivity target = this.target;
        // A second call finds target null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds none of the bound views.
        target.tollbar_title = null;
        target.username = null;
        target.reusername_et = null;
        target.phone_et = null;
        target.qq_et = null;
        target.email_et = null;
        target.birthday_et = null;
        target.photo_img = null;
        target.sex_et = null;
        target.address_et = null;
        target.detail_address_et = null;
        target.edit_btn = null;
        target.update_btn = null;
        target.old_psw = null;
        target.new_psw = null;
        target.sure_new_psw = null;
        target.update_psw_btn = null;
        target.rb_update_userinfo = null;
        target.rb_update_password = null;
        target.passrod_al = null;
        target.userinfo_al = null;
        target.photo_img_ll = null;

        // Each kept view's listener still refers to target, so it is removed before the view
        // itself is dropped.
        view_back_iv.setOnClickListener(null);
        view_back_iv = null;
        view_back_tv.setOnClickListener(null);
        view_back_tv = null;
        view_rb_update_userinfo.setOnClickListener(null);
        view_rb_update_userinfo = null;
        view_rb_update_password.setOnClickListener(null);
        view_rb_update_password = null;
        view_edit_btn.setOnClickListener(null);
        view_edit_btn = null;
        view_update_btn.setOnClickListener(null);
        view_update_btn = null;
        view_update_psw_btn.setOnClickListener(null);
        view_update_psw_btn = null;
        view_photo_img.setOnClickListener(null);
        view_photo_img = null;
        view_address_et.setOnClickListener(null);
        view_address_et = null;
        view_birthday_et.setOnClickListener(null);
        view_birthday_et = null;
        view_sex_et.setOnClickListener(null);
        view_sex_et = null;
    }
}
