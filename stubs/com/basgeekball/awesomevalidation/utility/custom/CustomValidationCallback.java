// Stand-in for the awesome-validation library (not served): shows a custom rule's failure.
package com.basgeekball.awesomevalidation.utility.custom;

import com.basgeekball.awesomevalidation.ValidationHolder;

public interface CustomValidationCallback {
    void execute(ValidationHolder holder);
}
