/* Stand-in for Minecraft's ItemStack (not Minecraft's code): an item and a count; its text shows the item's model predicates. */
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);

    private final class_1792 item;
    private final int count;

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
        this.count = 1;
    }

    public class_1792 method_7909() { return item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public boolean method_7960() { return item == class_1802.field_8162; }

    @Override public String toString() { return item + class_5272.describe(this); }
}
