/*
 * Stand-in for Minecraft's ClickableWidget (not Minecraft's code): a box with a label that takes
 * left clicks, drags and releases while visible; drawing prints its kind, label and box.
 */
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_8021, class_6379 {
    protected int x, y;
    protected final int width, height;
    public boolean field_22764 = true;
    protected boolean focused;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    @Override public void method_46419(int y) { this.y = y; }

    @Override public void method_25365(boolean focused) { this.focused = focused; }

    protected String describe() { return "\"" + message.getString() + "\""; }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) context.widget(kind(), describe(), x, y, width, height);
    }

    protected String kind() { return "widget"; }

    @Override public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        // No click sound plays and there is no active flag here, while the game's widget plays the
        // button sound and ignores clicks while inactive.
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    @Override public boolean method_25406(double mouseX, double mouseY, int button) { return button == 0; }

    @Override public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button != 0) return false;
        method_25349(mouseX, mouseY, deltaX, deltaY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {}

    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {}
}
