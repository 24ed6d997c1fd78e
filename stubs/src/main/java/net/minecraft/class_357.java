/* Stand-in for Minecraft's SliderWidget (not Minecraft's code): a click or drag sets the value at the mouse. */
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override protected String kind() { return "slider"; }

    @Override protected String describe() { return super.describe() + String.format(" value %.3f", field_22753); }

    @Override public void method_25348(double mouseX, double mouseY) { setValueFromMouse(mouseX); }

    @Override protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) { setValueFromMouse(mouseX); }

    /**
     * Keys are not handled here, while the game's slider also steps its value with the left and
     * right arrow keys.
     */
    private void setValueFromMouse(double mouseX) {
        double old = field_22753;
        field_22753 = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        if (old != field_22753) method_25344();
        method_25346();
    }
}
