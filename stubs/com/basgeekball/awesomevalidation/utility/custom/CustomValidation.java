// Stand-in for the awesome-validation library (not served): a rule on any view, given its holder.
package com.basgeekball.awesomevalidation.utility.custom;

import com.basgeekball.awesomevalidation.ValidationHolder;

public interface CustomValidation {
    boolean compare(ValidationHolder holder);
}
