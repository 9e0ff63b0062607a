// Stand-in for javakam WheelView's item text interface (ando.widget.wheelview, not served by the registry).
package ando.widget.wheelview;

public interface IPickerViewData {
    String getPickerViewText();
}
