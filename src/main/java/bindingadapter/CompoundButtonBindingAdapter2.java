/*
 * Static binding adapters: each takes a view and a bound value and hands that value to the view,
 * or to Glide for pictures.
 */
package bindingadapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's binding adapters for clicks, checked changes and the enabled state of a field. */
public class CompoundButtonBindingAdapter2 {

    public static void bindClickAction(View view, Function0<Unit> action) {
        // A null action clears the listener; otherwise each tap runs action.invoke().
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }

    public static void bindEditTextState(EditText editText, boolean enabled) {
        editText.setEnabled(enabled);
    }

    /** Shows the typed text of a password field in plain text, or hides it. */
    public static void setTextVisible(EditText editText, boolean visible) {
        // A null transformation shows the typed text; the shared PasswordTransformationMethod
        // masks it.
        editText.setTransformationMethod(visible ? null : android.text.method.PasswordTransformationMethod.getInstance());
    }

    public static void bindCheckedChangeListener(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    /** Loads the picture at url into the image view. */
    public static void bindImage(ImageView imageView, String url) {
        // Glide.with(imageView) ties the load to the lifecycle of the screen that holds the view.
        Glide.with(imageView).load(url).into(imageView);
    }
}
