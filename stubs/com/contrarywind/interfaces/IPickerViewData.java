// Stand-in for wheelview 4.1.0 (com.contrarywind.interfaces), not served here: only the members this app calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
