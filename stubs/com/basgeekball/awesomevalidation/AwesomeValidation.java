// Stand-in for the awesome-validation library (not served): rules on an activity's fields, errors shown on them.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

import com.basgeekball.awesomevalidation.utility.custom.CustomErrorReset;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidation;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidationCallback;
import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<ValidationHolder> holders = new ArrayList<>();
    private int errorTextAppearance;

    /**
     * The style argument is ignored in this stub, so errors always go to the field's
     * TextInputLayout or, failing that, its EditText; the library instead builds a different
     * validator for each style (BASIC, COLORATION, UNDERLABEL, TEXT_INPUT_LAYOUT).
     */
    public AwesomeValidation(ValidationStyle style) {
        // TEXT_INPUT_LAYOUT is the only style there is
    }

    public void setTextInputLayoutErrorTextAppearance(int styleId) {
        errorTextAppearance = styleId;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgId);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgId) {
        add(activity, viewId, errMsgId).pattern = pattern;
    }

    // The field must hold the same text as the field confirmId
    public void addValidation(Activity activity, int viewId, int confirmId, int errMsgId) {
        add(activity, viewId, errMsgId).confirmId = confirmId;
    }

    public void addValidation(Activity activity, int viewId, SimpleCustomValidation validation, int errMsgId) {
        add(activity, viewId, errMsgId).simple = validation;
    }

    // The caller shows (callback) and removes (reset) the error itself
    public void addValidation(Activity activity, int viewId, CustomValidation validation,
                              CustomValidationCallback callback, CustomErrorReset reset, int errMsgId) {
        ValidationHolder holder = add(activity, viewId, errMsgId);
        holder.custom = validation;
        holder.callback = callback;
        holder.reset = reset;
    }

    private ValidationHolder add(Activity activity, int viewId, int errMsgId) {
        ValidationHolder holder = new ValidationHolder(activity, viewId, errMsgId);
        holders.add(holder);
        return holder;
    }

    // Checks every rule; each failing field shows the error of its first failing rule, and fields
    // whose rules all pass lose any earlier error. False when any rule failed.
    public boolean validate() {
        Set<Integer> failed = new HashSet<>();
        for (ValidationHolder holder : holders) {
            if (failed.contains(holder.viewId) || holder.getView() == null || holder.isValid()) continue;
            failed.add(holder.viewId);
            showError(holder);
        }
        for (ValidationHolder holder : holders) {
            if (!failed.contains(holder.viewId)) clearError(holder);
        }
        return failed.isEmpty();
    }

    public void clear() {
        for (ValidationHolder holder : holders) clearError(holder);
    }

    private void showError(ValidationHolder holder) {
        if (holder.custom != null) {
            if (holder.callback != null) holder.callback.execute(holder);
            return;
        }
        String message = holder.activity.getString(holder.errMsgId);
        View view = holder.getView();
        TextInputLayout layout = layoutOf(view);
        EditText edit = editOf(view);
        if (layout != null) {
            if (errorTextAppearance != 0) layout.setErrorTextAppearance(errorTextAppearance);
            layout.setError(message);
        } else if (edit != null) {
            edit.setError(message);
        }
    }

    private void clearError(ValidationHolder holder) {
        if (holder.custom != null) {
            if (holder.reset != null) holder.reset.reset(holder);
            return;
        }
        View view = holder.getView();
        TextInputLayout layout = layoutOf(view);
        EditText edit = editOf(view);
        if (layout != null) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        } else if (edit != null) {
            edit.setError(null);
        }
    }

    private static EditText editOf(View view) {
        if (view instanceof TextInputLayout) return ((TextInputLayout) view).getEditText();
        if (view instanceof EditText) return (EditText) view;
        return view instanceof ViewGroup ? ValidationHolder.firstEditText((ViewGroup) view) : null;
    }

    // The TextInputLayout that is the field or holds its EditText
    private static TextInputLayout layoutOf(View view) {
        if (view instanceof TextInputLayout) return (TextInputLayout) view;
        EditText edit = editOf(view);
        for (ViewParent p = edit == null ? null : edit.getParent(); p != null; p = p.getParent()) {
            if (p instanceof TextInputLayout) return (TextInputLayout) p;
        }
        return null;
    }
}
