/* Stand-in for Minecraft's DefaultedList (not Minecraft's code): a fixed-size list of stacks, empty by default. */
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

public class class_2371 extends AbstractList<class_1799> {
    private final class_1799[] stacks;

    public class_2371(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override public class_1799 get(int index) { return stacks[index]; }

    @Override public class_1799 set(int index, class_1799 stack) {
        class_1799 old = stacks[index];
        stacks[index] = stack;
        return old;
    }

    @Override public int size() { return stacks.length; }
}
