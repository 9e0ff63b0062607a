// Stand-in for javakam WheelView's data adapter (ando.widget.wheelview, not served by the registry).
package ando.widget.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
