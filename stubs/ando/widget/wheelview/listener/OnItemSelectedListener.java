// Stand-in for javakam WheelView's selection listener (ando.widget.wheelview, not served by the registry).
package ando.widget.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
