/*
 * Holds typed references to the views of the find-password layout: four step containers, their
 * text inputs and their buttons. Callers get an instance only through inflate, which builds the
 * view tree and passes it to bind, or through bind directly on an existing tree. bind looks up
 * each required id in a fixed order and either builds the object with every field set or throws
 * naming the first id it could not find. Fields are final and set once in the constructor, so a
 * finished instance never changes which views it points to.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityFindPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstStep;

  @NonNull
  public final LinearLayout fourceStep;

  @NonNull
  public final Button getYanzhegnam;

  @NonNull
  public final EditText mnewpsw;

  @NonNull
  public final Button msub;

  @NonNull
  public final EditText musername;

  @NonNull
  public final EditText newpsw;

  @NonNull
  public final Button next1;

  @NonNull
  public final Button next2;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText renewpsw;

  @NonNull
  public final LinearLayout secondStep;

  @NonNull
  public final Button sub;

  @NonNull
  public final LinearLayout thirdStep;

  @NonNull
  public final EditText username;

  @NonNull
  public final EditText yanzhengma;

  /**
   * Private so that bind is the only caller, which guarantees every argument has already been
   * checked against null.
   */
  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstStep,
      @NonNull LinearLayout fourceStep, @NonNull Button getYanzhegnam, @NonNull EditText mnewpsw,
      @NonNull Button msub, @NonNull EditText musername, @NonNull EditText newpsw,
      @NonNull Button next1, @NonNull Button next2, @NonNull EditText phone,
      @NonNull EditText renewpsw, @NonNull LinearLayout secondStep, @NonNull Button sub,
      @NonNull LinearLayout thirdStep, @NonNull EditText username, @NonNull EditText yanzhengma) {
    this.rootView = rootView;
    this.firstStep = firstStep;
    this.fourceStep = fourceStep;
    this.getYanzhegnam = getYanzhegnam;
    this.mnewpsw = mnewpsw;
    this.msub = msub;
    this.musername = musername;
    this.newpsw = newpsw;
    this.next1 = next1;
    this.next2 = next2;
    this.phone = phone;
    this.renewpsw = renewpsw;
    this.secondStep = secondStep;
    this.sub = sub;
    this.thirdStep = thirdStep;
    this.username = username;
    this.yanzhengma = yanzhengma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to resolve the root's layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so a true
    // attachToParent with a null parent fails with a NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only normal exit from this block is the return at its end; falling out of it means some
    // lookup broke out, and id still holds the id that failed.
    missingId: {
      // The checks run in this order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.first_step;
      LinearLayout firstStep = rootView.findViewById(id);
      if (firstStep == null) {
        break missingId;
      }

      id = R.id.fource_step;
      LinearLayout fourceStep = rootView.findViewById(id);
      if (fourceStep == null) {
        break missingId;
      }

      id = R.id.get_yanzhegnam;
      Button getYanzhegnam = rootView.findViewById(id);
      if (getYanzhegnam == null) {
        break missingId;
      }

      id = R.id.mnewpsw;
      EditText mnewpsw = rootView.findViewById(id);
      if (mnewpsw == null) {
        break missingId;
      }

      id = R.id.msub;
      Button msub = rootView.findViewById(id);
      if (msub == null) {
        break missingId;
      }

      id = R.id.musername;
      EditText musername = rootView.findViewById(id);
      if (musername == null) {
        break missingId;
      }

      id = R.id.newpsw;
      EditText newpsw = rootView.findViewById(id);
      if (newpsw == null) {
        break missingId;
      }

      id = R.id.next1;
      Button next1 = rootView.findViewById(id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.next2;
      Button next2 = rootView.findViewById(id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.renewpsw;
      EditText renewpsw = rootView.findViewById(id);
      if (renewpsw == null) {
        break missingId;
      }

      id = R.id.second_step;
      LinearLayout secondStep = rootView.findViewById(id);
      if (secondStep == null) {
        break missingId;
      }

      id = R.id.sub;
      Button sub = rootView.findViewById(id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.third_step;
      LinearLayout thirdStep = rootView.findViewById(id);
      if (thirdStep == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.yanzhengma;
      EditText yanzhengma = rootView.findViewById(id);
      if (yanzhengma == null) {
        break missingId;
      }

      // The root itself is cast only after all lookups pass, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than a missing-view error.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, firstStep, fourceStep,
          getYanzhegnam, mnewpsw, msub, musername, newpsw, next1, next2, phone, renewpsw,
          secondStep, sub, thirdStep, username, yanzhengma);
    }
    // For example, if first_step and fource_step are found but get_yanzhegnam is not, id equals
    // R.id.get_yanzhegnam here and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
