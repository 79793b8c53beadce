package com.ixretro.core.widget.wheel;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel entry: its name, and the names in its group that have something (the wheel marks the
 * entry when its own name is among them).
 */
public class WheelItem {
    private final String name;
    private final List<String> flags;

    public WheelItem(String name) {
        this(name, new ArrayList<>());
    }

    public WheelItem(String name, List<String> flags) {
        this.name = name;
        this.flags = flags == null ? new ArrayList<>() : flags;
    }

    public String getName() {
        return name;
    }

    public List<String> getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        return name;
    }
}
