/*
 * Reports plus, subtract and type changes of a scale, each carrying an int type.
 */
package com.ixretro.abegal.main.widget.long_video;

/**
 * 刻度尺（ScaleProgressView）的缩放级别变化
 */
public interface ScaleChangeInterface {

    void plus(int type);

    void subtract(int type);

    void typeChange(int type);
}
