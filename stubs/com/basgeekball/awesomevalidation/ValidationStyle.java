// Stand-in for the awesome-validation library (not served): the error display styles callers pick.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    // Errors shown on the field's TextInputLayout (on the EditText itself when it has none)
    TEXT_INPUT_LAYOUT
}
