// Stand-in for the awesome-validation library (not served): one rule on one field of an activity.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.basgeekball.awesomevalidation.utility.custom.CustomErrorReset;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidation;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidationCallback;
import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

public class ValidationHolder {
    final Activity activity;
    final int viewId;
    final int errMsgId;
    // Exactly one kind of rule is set: a pattern, a field to match, a text rule or a view rule
    Pattern pattern;
    int confirmId;
    SimpleCustomValidation simple;
    CustomValidation custom;
    CustomValidationCallback callback;
    CustomErrorReset reset;

    ValidationHolder(Activity activity, int viewId, int errMsgId) {
        this.activity = activity;
        this.viewId = viewId;
        this.errMsgId = errMsgId;
    }

    // The field is looked up when validating, so rules may be added before the view is attached
    View getView() {
        return activity == null ? null : activity.findViewById(viewId);
    }

    boolean isValid() {
        if (custom != null) return custom.compare(this);
        String text = textOf(getView());
        if (pattern != null) return pattern.matcher(text).matches();
        if (simple != null) return simple.compare(text);
        return text.equals(textOf(activity.findViewById(confirmId)));
    }

    // The text a field holds: the EditText of a TextInputLayout, a TextView's own text, or the first
    // EditText inside any other group
    static String textOf(View view) {
        if (view instanceof TextInputLayout) view = ((TextInputLayout) view).getEditText();
        else if (view instanceof ViewGroup) view = firstEditText((ViewGroup) view);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    static EditText firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup) {
                EditText found = firstEditText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
