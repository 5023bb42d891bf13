// Stand-in for the awesome-validation library (not served): a rule on a field's text.
package com.basgeekball.awesomevalidation.utility.custom;

public interface SimpleCustomValidation {
    boolean compare(String input);
}
