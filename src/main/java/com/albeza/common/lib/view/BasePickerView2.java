/*
 * Adds nothing but a constructor that passes PickerOptions on to the library's BasePickerView.
 */
package com.albeza.common.lib.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;

public abstract class BasePickerView2 extends BasePickerView {

    public BasePickerView2(PickerOptions options) {
        super(options);
    }
}
