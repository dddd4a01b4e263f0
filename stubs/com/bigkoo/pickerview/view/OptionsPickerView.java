// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/** Up to three linked wheels: the second lists the children of the first's choice, the third those of the second's. */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            wheels[i] = wheel();
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fillChildren());
        }
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        // setPicker can run only once here: a second call adds the same wheels again, which
        // Android rejects with IllegalStateException, while the library just replaces the data.
        addWheel(wheels[0]);
        if (options2 != null) addWheel(wheels[1]);
        if (options3 != null) addWheel(wheels[2]);
        fill(wheels[0], options1);
        fillChildren();
    }

    private void fillChildren() {
        int first = wheels[0].getValue();
        if (items2 != null) fill(wheels[1], at(items2, first));
        if (items3 != null) fill(wheels[2], at(at(items3, first), wheels[1].getValue()));
    }

    private static List<?> at(List<?> lists, int index) {
        return index < lists.size() ? (List<?>) lists.get(index) : Collections.emptyList();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(),
                items2 == null ? 0 : wheels[1].getValue(), items3 == null ? 0 : wheels[2].getValue(), v);
        dismiss();
    }
}
