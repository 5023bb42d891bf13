// Stand-in for the awesome-validation library (not served): removes a custom rule's error display.
package com.basgeekball.awesomevalidation.utility.custom;

import com.basgeekball.awesomevalidation.ValidationHolder;

public interface CustomErrorReset {
    void reset(ValidationHolder holder);
}
