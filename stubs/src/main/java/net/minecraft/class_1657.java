/* Stand-in for Minecraft's PlayerEntity (not Minecraft's code): hands come from the inventory; messages print. */
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    public class_1657() { super(20); }

    public class_1661 method_31548() { return inventory; }

    @Override public class_1799 method_6047() { return inventory.field_7547.get(inventory.selectedSlot); }

    @Override public class_1799 method_6079() { return inventory.offHand.get(0); }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
