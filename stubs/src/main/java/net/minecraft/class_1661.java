/* Stand-in for Minecraft's PlayerInventory (not Minecraft's code): 36 main slots (the hotbar first) and the off hand. */
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371 field_7547 = new class_2371(36);
    public final class_2371 offHand = new class_2371(1);
    public int selectedSlot;

    @Override public int method_5439() { return field_7547.size() + offHand.size(); }

    @Override public class_1799 method_5438(int slot) {
        return slot < field_7547.size() ? field_7547.get(slot) : offHand.get(slot - field_7547.size());
    }
}
